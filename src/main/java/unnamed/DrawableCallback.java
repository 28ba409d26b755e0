/*
 * Composable body that draws the stored drawable. On each call it tests the composer's change bits
 * and then either renders the drawable through SharedInstances.drawableImage or skips. Both switch
 * branches run identical code, so variant does not change the outcome, and the first argument is
 * read but unused.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallback implements SuspendFunction3 {
    public final byte variant;
    public final Drawable drawable;

    public DrawableCallback(Drawable drawable, byte variant) {
        this.variant = variant;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte variant = this.variant;
        UnitValue unitInstance = UnitValue.INSTANCE;
        Drawable drawable = this.drawable;
        boolean skipFlag = false;
        switch (variant) {
            case 0:
                {
                    long ignored = ((TimeValue) p1).value;
                    UiComposer composer = (UiComposer) p2;
                    int dirty = ((Number) p3).intValue();
                    // Bit 0 of dirty is passed as the first argument. The second argument is false
                    // only when the 0x11 bits equal exactly 16 (bit 4 set, bit 0 clear): dirty
                    // 0x10 gives false, while 0x11 or 0 gives true.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16 ? true : skipFlag)) {
                        SharedInstances.drawableImage.render(drawable, composer, 48);
                    } else {
                        composer.skip();
                    }
                    // The same shared unit value is returned whether the drawable was rendered or
                    // skipped.
                    return unitInstance;
                }
            default:
                {
                    long ignored = ((TimeValue) p1).value;
                    UiComposer composer = (UiComposer) p2;
                    int dirty = ((Number) p3).intValue();
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16 ? true : skipFlag)) {
                        SharedInstances.drawableImage.render(drawable, composer, 48);
                    } else {
                        composer.skip();
                    }
                    return unitInstance;
                }
        }
    }
}
