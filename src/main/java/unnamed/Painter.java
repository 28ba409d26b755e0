/*
 * Fills the bounds with a fixed-colour rounded rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Stands in for the UI toolkit: an image painter; this one draws a grey placeholder in its bounds. */
public class Painter {
    public void draw(Canvas canvas, RectF bounds, Paint paint) {
        // Overwrites the caller's paint style and colour; each radius is an eighth of a side, e.g.
        // 80 by 40 gives 10 and 5.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF5A5F6B);
        canvas.drawRoundRect(bounds, bounds.width() / 8f, bounds.height() / 8f, paint);
    }
}
