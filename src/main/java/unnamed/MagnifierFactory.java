/*
 * Two behaviours chosen by variant. Variant 0 takes a source-centre action and builds a magnifier
 * from three parts: the action wrapped in a ToastCallback of variant 3 to supply the centre, a
 * variant-1 copy of this class as the size callback, and a style picked by SDK level. Any other
 * variant receives a packed size, rounds both halves to whole pixels using density, and stores the
 * repacked value in sizeState.
 */
package unnamed;

import android.os.Build;

public final class MagnifierFactory implements Action2 {
    public final byte variant;
    public final PixelDensity density;
    public final MutableState3 sizeState;

    public MagnifierFactory(PixelDensity density, MutableState3 sizeState, byte variant) {
        this.variant = variant;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p) {
        byte variant = this.variant;
        MutableState3 sizeState = this.sizeState;
        PixelDensity density = this.density;
        switch (variant) {
            case 0:
                {
                    Action sourceCenter = (Action) p;
                    ToastCallback center = new ToastCallback(sourceCenter, (byte) 3);
                    MagnifierFactory onSizeChanged = new MagnifierFactory(density, sizeState, (byte) 1);
                    if (!MagnifierSupport.isSupported()) {
                        throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                    }
                    // Exactly API 28 gets the shared API 28 style; every higher level gets
                    // MagnifierApi29Factory.
                    MagnifierStyle style = Build.VERSION.SDK_INT == 28 ? SharedInstances.magnifierApi28 : MagnifierApi29Factory.INSTANCE;
                    return MagnifierSupport.isSupported() ? new MagnifierImpl(center, onSizeChanged, style) : Empty.INSTANCE;
                }
            default:
                {
                    SizeValue sv = (SizeValue) p;
                    // sv.packed holds two floats as raw bits, the first in the high 32 bits and
                    // the second in the low 32. Each is rounded to pixels and repacked as ints in
                    // the same positions. The low half is masked with 0xffffffffL so a negative
                    // int's sign bits cannot overwrite the high half.
                    int widthPx = density.roundToPx(Float.intBitsToFloat((int) (sv.packed >> 32)));
                    long packed = density.roundToPx(Float.intBitsToFloat((int) (sv.packed & 0xffffffffL))) & 0xffffffffL
                            | (long) widthPx << 32;
                    sizeState.setValue(new SizeHolder(packed));
                    return UnitValue.INSTANCE;
                }
        }
    }
}
