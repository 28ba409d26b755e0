/*
 * The singleton empty modifier, built with a null first argument and all-zero values; b and
 * MODIFIER refer to INSTANCE, so all three are one object.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty modifier that chains start from. */
public final class Empty extends UiModifier implements qa2 {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    // settings (SettingsScreenLambda): the empty modifier under this short name.
    public static final Empty b = INSTANCE;

    // text field (ChannelListComposable): the empty modifier under this name.
    public static final Empty MODIFIER = INSTANCE;
}
