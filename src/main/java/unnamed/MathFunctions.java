/*
 * Thin forwarders that give several call sites their own names for the same few operations:
 * symmetric and per-side padding, modifier materialisation against a composer, media3 warning
 * logs, a channel factory, a packed-value comparison and float rounding. Many methods are aliases
 * of one another and end at UiModifier.padding, UiModifier.paddingSymmetric or
 * UiModifier.materialize, so changing one of those changes every alias. Every defaults mask
 * argument is accepted and dropped, and each side or axis value is always passed through as given.
 */
package unnamed;

/** Stands in for the UI toolkit (padding, materialize) and media3's Log.w, under the name the code calls them by. */
public final class MathFunctions {
    public static void warn(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }

    public static UiModifier padding(UiModifier m, float horizontal, float vertical) {
        return UiModifier.paddingSymmetric(m, horizontal, vertical);
    }

    public static UiModifier paddingAll(UiModifier m, float all) {
        return UiModifier.padding(m, all);
    }

    /** defaults marks the omitted sides, which the caller passes as 0. */
    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical, int defaults) {
        // Because defaults is dropped, sides the caller left out arrive as the 0 it passed and get
        // no padding. No other default is filled in.
        return UiModifier.paddingSymmetric(m, horizontal, vertical);
    }

    public static UiModifier paddingEach(UiModifier m, float start, float top, float end, float bottom, int defaults) {
        // The argument order start, top, end, bottom is kept as is for UiModifier.padding's
        // four-value form.
        return UiModifier.padding(m, start, top, end, bottom);
    }

    public static UiModifier materializeModifier(Composer composer, UiModifier m) {
        return UiModifier.materialize(composer, m);
    }

    public static UiModifier padding(UiModifier m, float all) {
        return UiModifier.padding(m, all);
    }

    public static UiModifier paddingXY(UiModifier m, float horizontal, float vertical) {
        return UiModifier.paddingSymmetric(m, horizontal, vertical);
    }

    public static UiModifier paddingSides(UiModifier m, float start, float top, float end, float bottom, int defaults) {
        return UiModifier.padding(m, start, top, end, bottom);
    }

    // The channel management's names (ScreenSetup, GroupManagerScreen) for materializeModifier and padding.
    public static ResolvedModifier resolve(Composer composer, UiModifier m) {
        // Wraps the same materialised chain that applyModifier returns bare, for callers that take
        // a ResolvedModifier.
        return new ResolvedModifier(materializeModifier(composer, m));
    }

    public static UiModifier applyModifier(Composer composer, UiModifier m) {
        return materializeModifier(composer, m);
    }

    public static UiModifier paddedHV(UiModifier m, float horizontal, float vertical) {
        return paddingXY(m, horizontal, vertical);
    }

    public static UiModifier padded(UiModifier m, float all) {
        return padding(m, all);
    }

    // settings (SettingsScreenLambda): padding, materialisation and symmetric padding under short names, taking the composer as f91.
    public static UiModifier G(UiModifier m, float horizontal, float vertical) {
        // Two floats after the modifier select the symmetric overload padding(m, horizontal,
        // vertical), not the single-value padding(m, all).
        return padding(m, horizontal, vertical);
    }

    public static UiModifier E(f91 composer, UiModifier m) {
        // The cast requires the f91 a caller passes to be a Composer; any other implementation
        // fails here with ClassCastException.
        return materializeModifier((Composer) composer, m);
    }

    public static UiModifier H(UiModifier m, float horizontal, float vertical, int defaults) {
        return paddingSymmetric(m, horizontal, vertical, defaults);
    }

    // account (SettingsScreenLambda2): symmetric padding without the defaults mask.
    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return UiModifier.paddingSymmetric(m, horizontal, vertical);
    }

    // SwitchTask2's kind 15 (its body is not in the first commit).
    static sl1 O(d43 bounds) {
        throw SwitchTask2Stub.missing("MathFunctions.O");
    }

    // s5c (ByteTypedHolder): an image request's option and its key (Coil's extras; its body is not in the first commit).
    static final Object OPTION_KEY = new Object();

    static Object getOption(Config config, Object key) {
        throw ByteTypedHolderStub.missing("MathFunctions.getOption");
    }

    // s5d (PathTracker): kotlinx's Channel(capacity) with its other arguments defaulted (mask 6).
    public static kotlinx.coroutines.channels.Channel<Object> createChannel(int capacity, int defaultsMask, Object onUndeliveredElement) {
        // Only capacity is used: overflow is always SUSPEND and no undelivered-element handler is
        // set, whatever defaultsMask and onUndeliveredElement hold. For example, capacity 0 gives
        // a rendezvous channel, in which each send waits for a receiver.
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    // s5g (BaseTimeMapper): two packed colour models compared.
    static boolean equalsId(long a, long b) {
        // The packed longs are compared bit for bit, so two encodings that differ in any bit
        // compare unequal.
        return a == b;
    }

    // animation (AnimatedValueAdjuster): Kotlin's Float.roundToInt.
    public static int roundToInt(float value) {
        // Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. A NaN throws
        // IllegalArgumentException.
        return kotlin.math.MathKt.roundToInt(value);
    }
}
