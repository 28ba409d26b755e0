package unnamed;

public class CodedException extends Exception {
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

   // the cause and code that ResultException hands on (no detail, no reason).
   public CodedException(Exception cause, int code) {
      super(cause);
      this.code = code;
      this.detail = null;
      this.reason = null;
   }
}
