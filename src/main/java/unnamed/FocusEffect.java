package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 7: the onboarding pager's effect that puts focus on its primary button. */
public final class FocusEffect implements Function2<Object, Object, Object> {
    public final FocusTarget target;
    public final Object extra;
    public final byte kind;

    public FocusEffect(FocusTarget target, Object extra, byte kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        target.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
