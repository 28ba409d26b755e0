/*
 * Wraps an int and treats its 32 bits as an unsigned value for ordering and for printing.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
   public final int value;

   public UnsignedInt(int value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object input) {
      UnsignedInt other = (UnsignedInt)input;
      // Flipping the sign bit maps unsigned order onto signed order: 0 becomes MIN_VALUE and -1
      // (4294967295) becomes MAX_VALUE, so Integer.compare gives the unsigned result.
      int left = this.value ^ Integer.MIN_VALUE;
      int otherValue = other.value;
      int signBit = Integer.MIN_VALUE;
      int right = otherValue ^ signBit;
      return Integer.compare(left, right);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof UnsignedInt) {
         int otherValue = ((UnsignedInt)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value;
   }

   @Override
   public final String toString() {
      // Masking to the low 32 bits inside a long prints -1 as 4294967295.
      long unsigned = (long)this.value & 4294967295L;
      return String.valueOf(unsigned);
   }
}
