/*
 * Finds the span of the next or previous line of text around an offset, skipping the newline
 * characters between lines. It returns the span through createRange, or null when there is none.
 */
package unnamed;

public final class LineBoundaryFinder extends TextLineFinder {
   public static LineBoundaryFinder instance;

   /**
    * For "ab\ncd", offset 2 skips the newline and returns 3 to 5, and offset 0 returns 0 to 2; a
    * negative offset starts from 0.
    */
   @Override
   public final int[] findNextLine(int startOffset) {
      int length = getText().length();
      if (length > 0 && startOffset < length) {
         if (startOffset < 0) {
            startOffset = 0;
         }

         int end;
         while(startOffset < length && getText().charAt(startOffset) == '\n' && (getText().charAt(startOffset) == '\n' || startOffset != 0 && getText().charAt(startOffset - 1) != '\n')) {
            end = startOffset + 1;
            startOffset = end;
         }

         if (startOffset < length) {
            end = startOffset + 1;

            while(end < length && !this.isLineStart(end)) {
               ++end;
            }

            return this.createRange(startOffset, end);
         }
      }

      return null;
   }

   /**
    * Walks back over newlines, then back to the character after the previous '\n' or to 0; for
    * "ab\ncd", offset 5 gives 3 to 5 and offset 3 gives 0 to 2.
    */
   @Override
   public final int[] findPreviousLine(int startOffset) {
      int length = getText().length();
      if (length > 0 && startOffset > 0) {
         if (startOffset > length) {
            startOffset = length;
         }

         int start;
         while(startOffset > 0 && getText().charAt(startOffset - 1) == '\n' && !this.isLineStart(startOffset)) {
            start = startOffset - 1;
            startOffset = start;
         }

         if (startOffset > 0) {
            start = startOffset - 1;

            while(start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n')) {
               --start;
            }

            return this.createRange(start, startOffset);
         }
      }

      return null;
   }

   /**
    * True when offset follows a non-newline character and is either the end of the text or sits on
    * a '\n', so it marks the point just past a line's last character.
    */
   public final boolean isLineStart(int offset) {
      boolean result;
      if (offset > 0 && getText().charAt(offset - 1) != '\n' && (offset == getText().length() || getText().charAt(offset) == '\n')) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
