/*
 * Holds one shared default ThemeStyle, built once in the static initializer from a fresh builder,
 * a dispatcher over the empty context, a new scope and packed constraints. It also offers a
 * composable helper that remembers a saveable style holder.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final ThemeStyle defaultStyle;

    static {
        ThemeStyleBuilder builder = new ThemeStyleBuilder();
        Dispatcher dispatcher = ScopeFactory.create(ContextDefaults.EMPTY);
        ScopeHandle scope = CoroutineBuilders.newScope();
        long constraints = PackedConstraints.pack(0, 0, 0, 0, 15);
        defaultStyle = new ThemeStyle(null, 0, false, 0.0f, builder, 0.0f, false, dispatcher, scope, constraints, 0, EmptyItems.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final ChannelSource rememberStyle(UiComposer composer) {
        Object[] objArr = new Object[0];
        Function1Key function1Key = ChannelSource.saver;
        boolean changed = composer.changedInt(0) | composer.changedInt(0);
        Object remembered = composer.rememberedValue();
        // The ByteSize(10) factory is rebuilt when either changedInt check reports a change or
        // when the slot holds EMPTY. It is then passed, with no input keys, to rememberSaved with
        // the ChannelSource saver.
        if (changed || remembered == Sentinel.EMPTY) {
            remembered = new ByteSize((byte) 10);
            composer.updateRememberedValue(remembered);
        }
        return (ChannelSource) ComposerUtils.rememberSaved(objArr, function1Key, (ClickAction) remembered, composer, 0);
    }
}
