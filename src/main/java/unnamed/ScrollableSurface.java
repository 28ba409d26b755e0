/*
 * Painter that draws through a VectorRenderer, using a stored scale and an optional source that
 * overrides the renderer's default. applyScale and applySource only record their values for the
 * next draw. When isRtl is set and the layout is right-to-left, the drawing is mirrored around the
 * center inside a canvas save and restore. After drawing, layoutState is read.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class ScrollableSurface extends SurfacePainter {
    /**
     * Stays null until applySource is called; while it is null, each draw uses the renderer's
     * current default source.
     */
    public Delay pendingSource;
    public final VectorRenderer painter;
    public final MutableState layoutState;
    public float scale;
    /**
     * Starts as a packed size of 0, which getVelocity returns until the state is written.
     */
    public final MutableState velocity = CommonUtils.mutableStateOf(new PackedSize(0L));
    public final MutableState isRtl = CommonUtils.mutableStateOf(Boolean.FALSE);

    public ScrollableSurface(ImageSource context) {
        VectorRenderer renderer = new VectorRenderer(context);
        renderer.invalidateCallback = new WorkCleanupTask(this, (byte) 5);
        this.painter = renderer;
        StatePolicy policy = StatePolicy.neverEqual;
        this.layoutState = new MutableState(Unit.INSTANCE, policy);
        this.scale = 1.0F;
    }

    /**
     * Returns true to report that the scale was taken.
     */
    @Override
    public final boolean applyScale(float scale) {
        this.scale = scale;
        return true;
    }

    @Override
    public final boolean applySource(Delay source) {
        this.pendingSource = source;
        return true;
    }

    @Override
    public final long getVelocity() {
        return ((PackedSize)this.velocity.getValue()).packed;
    }

    @Override
    public final void draw(DrawArea scope) {
        var old = this.pendingSource;
        var overridden = old;
        if (old == null) {
            overridden = (Delay) this.painter.defaultSource.getValue();
        }

        if ((Boolean)this.isRtl.getValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = scope.center();
            DrawState context = scope.drawContext();
            long savedSize = context.size();
            // Saved before the mirror transform; the finally restores the context with the saved
            // size even if drawing throws.
            context.canvas().save();

            try {
                // Mirror horizontally for right-to-left layouts
                SchemaFactoryHolder transform = (SchemaFactoryHolder)context.transform;
                transform.scale(-1.0F, 1.0F, center);
                this.painter.draw(scope, this.scale, overridden);
            } finally {
                BuilderUtils.restore(context, savedSize);
            }
        } else {
            this.painter.draw(scope, this.scale, overridden);
        }

        // The value is discarded; only the read happens here.
        this.layoutState.getValue();
    }
}
