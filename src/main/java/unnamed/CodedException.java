package unnamed;

public final class CodedException extends Exception {
   public final int code;
   public final String detail;
   public final kotlinx.serialization.json.JsonObject reason;

   /**
    * The message goes to Exception; code, detail and reason are kept alongside.
    */
   public CodedException(int code, String detail, String message, kotlinx.serialization.json.JsonObject reason) {
      super(message);
      this.code = code;
      this.detail = detail;
      this.reason = reason;
   }
}
