/*
 * A LongProvider that returns, on every call, the same long it was given at construction.
 */
package unnamed;

public final class FixedLongSupplier implements LongProvider {
   public final long value;

   public FixedLongSupplier(long value) {
      this.value = value;
   }

   @Override
   public final long getValue() {
      return this.value;
   }
}
