package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies a fixed letter spacing given in pixels to text, both when it is drawn and when it is
 * measured.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacingPx;

    public LetterSpacingSpan(float letterSpacingPx) {
        this.letterSpacingPx = letterSpacingPx;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        float textSize = paint.getTextSize();
        // The effective em size is the text size times the horizontal scale. For example, 2 px at
        // size 16 and scale 1 gives 0.125. A zero size returns early to avoid dividing by zero,
        // leaving the paint unchanged.
        float size = paint.getTextScaleX() * textSize;
        if (size == 0.0F) {
            return;
        }
        // letter spacing is given in em, so convert from pixels
        paint.setLetterSpacing(letterSpacingPx / size);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        // Uses the same conversion as updateDrawState, so measured widths match what is drawn.
        float textSize = paint.getTextSize();
        float size = paint.getTextScaleX() * textSize;
        if (size == 0.0F) {
            return;
        }
        paint.setLetterSpacing(letterSpacingPx / size);
    }
}
