/*
 * Adapts a no-argument action into a one-argument callback, with behaviour picked by variant.
 * Variant 0 runs the action for a drawing scope and returns unit. Variant 1 reads a progress value
 * from the action and sets the progress semantics on the receiver. Variant 2 returns the action's
 * value. Any other variant, including the 3 that MagnifierFactory uses, returns the action's value
 * cast to OffsetValue.
 */
package unnamed;

public final class ToastCallback implements Action2 {
    public final byte variant;
    public final Action action;

    public ToastCallback(Action action, byte variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p) {
        byte variant = this.variant;
        UnitValue unitInstance = UnitValue.INSTANCE;
        Action action = this.action;
        switch (variant) {
            case 0:
                {
                    ((DrawingScope) p).getClass();
                    // The scope only has to be a non-null DrawingScope; it is not otherwise used.
                    action.invoke();
                    return unitInstance;
                }
            case 1:
                {
                    SemanticsReceiver receiver = (SemanticsReceiver) p;
                    Object value = action.invoke();
                    // NaN progress is reported as 0
                    Float progress = (Float) (Float.isNaN(((Number) value).floatValue()) ? null : value);
                    // A value that is not a Float throws ClassCastException on the cast above. The
                    // value is not clamped, so, for example, 0.4 is set as current 0.4 alongside
                    // FloatRange(1.0F).
                    float current = progress != null ? progress.floatValue() : 0.0F;
                    FloatRange range = new FloatRange(1.0F);
                    ProgressRange info = new ProgressRange(current, range);
                    PropertyRef[] properties = SemanticsPropertyRefs.properties;
                    SemanticsKey key = SemanticsKeys.progress;
                    PropertyRef property = SemanticsPropertyRefs.properties[1];
                    key.getClass();
                    receiver.set(key, info);
                    return unitInstance;
                }
            case 2:
                {
                    ((ScopeReceiver) p).getClass();
                    return action.invoke();
                }
            default:
                {
                    // density is cast but unused. The action's result must be an OffsetValue or
                    // the cast throws.
                    PixelDensity density = (PixelDensity) p;
                    return (OffsetValue) action.invoke();
                }
        }
    }
}
