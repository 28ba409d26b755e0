/*
 * Implements the drawing interface by forwarding each call to an android.graphics.Canvas held in
 * the public canvas field, which starts as CanvasHolder.canvas. Points passed as a long carry the
 * x float's bits in the high 32 bits and the y float's bits in the low 32, while drawImageRect
 * packs integer offsets and sizes the same way. Each UiPaint is converted to a native Paint on
 * every call, and drawImageRect reuses two lazily created Rect objects between calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class NativeCanvasAdapter implements CanvasApi {
   public Canvas canvas;
   public Rect dstRect;
   public Rect srcRect;

   public NativeCanvasAdapter() {
      Canvas initial = CanvasHolder.canvas;
      this.canvas = initial;
   }

   @Override
   public final void disableAntialias() {
      KeyEvents.setAntialias(this.canvas, false);
   }

   @Override
   public final void drawCircle(float radius, long center, UiPaint paint) {
      // Unpacks the center: x = 1.0 and y = 2.0 arrive as 0x3F80000040000000, high word 0x3F800000
      // and low word 0x40000000.
      this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), radius, PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawImage(Rect2 image, UiPaint paint) {
      // intBitsToFloat(0) is 0.0, so the bitmap is drawn with its top-left corner at the origin.
      this.canvas.drawBitmap(BitmapConverters.toBitmap(image), Float.intBitsToFloat(0), Float.intBitsToFloat(0), PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawImageRect(Rect2 image, long srcOffset, long srcSize, long dstSize, UiPaint paint) {
      // Both rects are created together on first use, so checking srcRect alone covers dstRect;
      // later calls overwrite their fields in place.
      if (this.srcRect == null) {
         this.srcRect = new Rect();
         this.dstRect = new Rect();
      }

      Canvas canvas = this.canvas;
      Bitmap bitmap = BitmapConverters.toBitmap(image);
      Rect src = this.srcRect;
      // The source rect is offset plus size in whole pixels: offset (4, 8) and size (10, 20) give
      // left 4, top 8, right 14, bottom 28.
      int left = src.left = (int)(srcOffset >> 32);
      int top = src.top = (int)(srcOffset & 4294967295L);
      src.right = left + (int)(srcSize >> 32);
      src.bottom = top + (int)(srcSize & 4294967295L);
      Rect dst = this.dstRect;
      // The destination always starts at 0,0 and spans dstSize.
      dst.left = 0;
      dst.top = 0;
      dst.right = (int)(dstSize >> 32);
      dst.bottom = (int)(dstSize & 4294967295L);
      canvas.drawBitmap(bitmap, src, dst, PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawLine(long start, long end, UiPaint paint) {
      this.canvas.drawLine(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)), Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(end & 4294967295L)), PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawPath(PathWrapper path, UiPaint paint) {
      Canvas canvas = this.canvas;
      // A null path fails the instanceof test and raises UnsupportedOperationException.
      if (path instanceof PathWrapper) {
         canvas.drawPath(path.nativePath, PaintConverters.toNativePaint(paint));
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
   }

   @Override
   public final void enableAntialias() {
      KeyEvents.setAntialias(this.canvas, true);
   }

   @Override
   public final void concat(float[] values) {
      // Nothing is concatenated when CursorUtil.isEmpty reports the values as empty; otherwise a
      // new Matrix is filled from them on each call.
      if (!CursorUtil.isEmpty(values)) {
         Matrix matrix = new Matrix();
         MatrixValues.setValues(matrix, values);
         this.canvas.concat(matrix);
      }

   }

   @Override
   public final void rotate(float degrees) {
      this.canvas.rotate(degrees);
   }

   @Override
   public final void save() {
      this.canvas.save();
   }

   @Override
   public final void restore() {
      this.canvas.restore();
   }

   @Override
   public final void translate(float dx, float dy) {
      this.canvas.translate(dx, dy);
   }

   @Override
   public final void scale(float sx, float sy) {
      this.canvas.scale(sx, sy);
   }

   @Override
   public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
      Canvas canvas = this.canvas;
      Region.Op op;
      // clipOp 0 cuts the rectangle away with DIFFERENCE; any other value keeps only the overlap
      // with INTERSECT.
      if (clipOp == 0) {
         op = Region.Op.DIFFERENCE;
      } else {
         op = Region.Op.INTERSECT;
      }

      canvas.clipRect(left, top, right, bottom, op);
   }

   @Override
   public final void clipRect(BoundsRect bounds) {
      // Passes 1, so this overload always intersects.
      this.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
   }

   @Override
   public final void clipPath(PathWrapper path) {
      Canvas canvas = this.canvas;
      if (path instanceof PathWrapper) {
         canvas.clipPath(path.nativePath, Region.Op.INTERSECT);
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
   }

   @Override
   public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, UiPaint paint) {
      // useCenter is false, so the arc is drawn without lines to the oval's center.
      this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawRect(float left, float top, float right, float bottom, UiPaint paint) {
      this.canvas.drawRect(left, top, right, bottom, PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, UiPaint paint) {
      this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, PaintConverters.toNativePaint(paint));
   }

   @Override
   public final void saveLayer(BoundsRect bounds, UiPaint paint) {
      this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, PaintConverters.toNativePaint(paint), 31);
   }
}
