/*
 * Declares the canvas contract an adapter implements, along with the paint, image, path and matrix
 * conversions it relies on. Every conversion throws an UnsupportedOperationException built by one
 * shared helper. A single static Android Canvas serves as the canvas an adapter starts on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/*
 * Stand-in: the thinnest types under the names NativeCanvasAdapter uses. They are Compose
 * ui-graphics' Canvas interface and its Android conversions (paint, image bitmap, path, matrix),
 * which the build does not serve. Nothing makes a NativeCanvasAdapter; where the first commit has
 * no body, these throw saying so.
 */
final class NativeCanvasAdapterStub {
    /**
     * It returns the exception rather than throwing it, so callers write throw missing(...) and
     * the compiler sees each body end.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

interface CanvasApi {
    void disableAntialias();
    /**
     * Points such as center, start and end are longs, matching Compose's Offset packed into one
     * long. The image offsets and sizes follow the same form.
     */
    void drawCircle(float radius, long center, UiPaint paint);
    void drawImage(Rect2 image, UiPaint paint);
    void drawImageRect(Rect2 image, long srcOffset, long srcSize, long dstSize, UiPaint paint);
    void drawLine(long start, long end, UiPaint paint);
    void drawPath(PathWrapper path, UiPaint paint);
    void enableAntialias();
    void concat(float[] values);
    void rotate(float degrees);
    void save();
    void restore();
    void translate(float dx, float dy);
    void scale(float sx, float sy);
    /**
     * clipOp is an int code, while the BoundsRect form takes a whole rectangle at once.
     */
    void clipRect(float left, float top, float right, float bottom, int clipOp);
    void clipRect(BoundsRect bounds);
    void clipPath(PathWrapper path);
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, UiPaint paint);
    void drawRect(float left, float top, float right, float bottom, UiPaint paint);
    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, UiPaint paint);
    void saveLayer(BoundsRect bounds, UiPaint paint);
}

/** A paint of the toolkit. */
final class UiPaint {}

/** An image bitmap of the toolkit. */
final class Rect2 {}

/** A path of the toolkit over android.graphics.Path. */
final class PathWrapper {
    /**
     * This stays null until assigned; nothing here creates the Android path.
     */
    Path nativePath;
}

/**
 * The canvas is built with no bitmap, so it has nothing to draw into. Being static, it is the same
 * instance every adapter starts on.
 */
final class CanvasHolder {
    /** The canvas an adapter starts on before it is given one to draw on. */
    static final Canvas canvas = new Canvas();
}

final class PaintConverters {
    static Paint toNativePaint(UiPaint paint) {
        throw NativeCanvasAdapterStub.missing("PaintConverters.toNativePaint");
    }
}

final class BitmapConverters {
    static Bitmap toBitmap(Rect2 image) {
        throw NativeCanvasAdapterStub.missing("BitmapConverters.toBitmap");
    }
}

final class MatrixValues {
    static void setValues(Matrix matrix, float[] values) {
        throw NativeCanvasAdapterStub.missing("MatrixValues.setValues");
    }
}
