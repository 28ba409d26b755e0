/*
 * Bridges a two-argument call taking a composer and a change value to PageContentKt.Content. It
 * forwards the stored state, modifier and colour each time it is invoked.
 */
package unnamed;

public final class PageContent implements SuspendFunction2 {

    public final LongSupplier state;
    public final UiModifier modifier;
    public final long color;

    public PageContent(LongSupplier state, UiModifier modifier, long color, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        Integer changed;
        Composer composer;
        composer = (Composer)object;
        changed = (Integer)object1;
        // Throws NullPointerException if the change value is null. The value itself is not
        // forwarded.
        changed.getClass();
        // Content always receives updateChangedFlags(1), whatever the caller passed.
        int optionsBase = FloatUtils.updateChangedFlags(1);
        PageContentKt.Content(state, this.modifier, color, composer, optionsBase);
        return UnitObject.UNIT;
    }
}
