/*
 * animate creates one float state per call site on the first call and gets it back from the
 * composer afterwards.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: a spring animation spec, and animateFloatAsState. Animations in
 * this stand-in jump to their end: the state holds the target at once.
 */
public final class SpringAnim {
    /** The spec a float animation takes when none is given. */
    public static final SpringAnim DEFAULT = new SpringAnim(1f, 1500f, null);
    public final float dampingRatio, stiffness;
    public final Object visibilityThreshold;

    public SpringAnim(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public static StateValue animate(float target, Object converter, SpringAnim spec, Object finished, String label, Composer composer,
                                     int changed, int defaults) {
        // The first call finds Sentinel.EMPTY and stores a new state; later calls get that same
        // object. The target is written on every call, so targets 0.5 then 1 leave the state at 1.
        Object state = composer.rememberedValue();
        if (state == Sentinel.EMPTY) {
            state = new MutableState3(target);
            composer.updateRememberedValue(state);
        }
        ((MutableState3) state).setValue(target);
        return (StateValue) state;
    }
}
