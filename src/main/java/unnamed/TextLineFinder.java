/*
 * Maps the accessibility iterator's following and preceding onto two abstract line searches, and
 * makes the base class's protected getRange public through createRange.
 */
package unnamed;

import androidx.compose.ui.platform.AccessibilityIterators;

/** A text segment iterator over Compose's accessibility base: next and previous line ranges in getText(). */
public abstract class TextLineFinder extends AccessibilityIterators.AbstractTextSegmentIterator {
    public abstract int[] findNextLine(int startOffset);

    public abstract int[] findPreviousLine(int startOffset);

    @Override
    public int[] following(int current) {
        return findNextLine(current);
    }

    @Override
    public int[] preceding(int current) {
        return findPreviousLine(current);
    }

    public final int[] createRange(int start, int end) {
        return getRange(start, end);
    }
}
