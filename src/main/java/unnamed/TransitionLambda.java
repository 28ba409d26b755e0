/*
 * Holds two one-argument lambdas over a transition owner, chosen by kind. Kind 0 maps a transition
 * segment to an animation spec, and any other kind maps an enter/exit state to a packed time
 * value.
 */
package unnamed;

public final class TransitionLambda extends kotlin.jvm.internal.Lambda<Object> implements Action2 {
    public final byte kind;
    public final TransitionOwner owner;

    public TransitionLambda(TransitionOwner owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        TransitionOwner owner = this.owner;
        switch (kind) {
            case 0:
                {
                    TransitionState segment = (TransitionState) value;
                    EnterExitState preEnter = EnterExitState.PreEnter;
                    EnterExitState visible = EnterExitState.Visible;
                    AnimationSpecValue spec;
                    // All three segment cases (PreEnter to Visible, Visible to PostExit, and any
                    // other) return EnterExitDefaults.DEFAULT_SPEC.
                    if (segment.matches(preEnter, visible)) {
                        TransitionData enterData = owner.enter.data;
                        spec = EnterExitDefaults.DEFAULT_SPEC;
                    } else if (segment.matches(visible, EnterExitState.PostExit)) {
                        TransitionData exitData = owner.exit.data;
                        spec = EnterExitDefaults.DEFAULT_SPEC;
                    } else {
                        spec = EnterExitDefaults.DEFAULT_SPEC;
                    }
                    return spec;
                }
            default:
                {
                    // Ordinals 0 and 1 give TimeValue.ZERO, ordinal 2 gives the owner's current
                    // transform state, and any other ordinal returns null after noMatch.
                    int ordinal = ((EnterExitState) value).ordinal();
                    long packed;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenBranches.noMatch();
                                return null;
                            }
                            TransitionData exitData = owner.exit.data;
                            packed = owner.transformState.value;
                        } else {
                            TransitionData enterData = owner.enter.data;
                            TransitionData exitData = owner.exit.data;
                            packed = TimeValue.ZERO;
                        }
                    } else {
                        TransitionData enterData = owner.enter.data;
                        packed = TimeValue.ZERO;
                    }
                    return new TimeValue(packed);
                }
        }
    }
}
