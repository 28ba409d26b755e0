/*
 * Copies a modifier chain into a new instance. It also offers fill, width and weight helpers that
 * forward to UiModifier's own builders.
 */
package unnamed;

/** Stands in for the UI toolkit: a ready-made modifier chain (a copy of the given one) under the name some screens take it by. */
public final class ModifierFactory extends UiModifier {
    ModifierFactory(UiModifier m) {
        // All nine fields are copied as they are, so the copy shares the original's outer link
        // instead of wrapping the original.
        super(m.outer, m.kind, m.a, m.b, m.c, m.d, m.color, m.shape, m.fn);
    }

    // The channel management's names (ScreenSetup, GroupManagerScreen): fill, width, weight.
    public static final UiModifier DEFAULT_MODIFIER = UiModifier.FILL_MAX_SIZE, fillMaxSize = UiModifier.FILL_MAX_SIZE;

    public static UiModifier fillWidth(UiModifier m, float fraction) {
        return fillMaxWidth(m, fraction);
    }

    public static UiModifier withSize(UiModifier m, float width) {
        // Only the width is set; the height is left untouched.
        return width(m, width);
    }

    public static UiModifier withWeight(UiModifier m, float weight) {
        // Both weight forms pass true as the third argument, so the two names build identical
        // modifiers.
        return weight(m, weight, true);
    }

    public static UiModifier weight(UiModifier m, float weight) {
        return weight(m, weight, true);
    }

    // options (ComposeLambda's text-field kind, which nothing runs): the cursor modifier's factory form.
    ModifierFactory(Object holder, IndexCodec codec, EditValue value, Object fieldState, Object inputConfig, byte kind) {
        // Every argument is ignored; the result is a copy of Empty.INSTANCE.
        this(Empty.INSTANCE);
    }
}
