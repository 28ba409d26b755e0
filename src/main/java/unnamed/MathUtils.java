package unnamed;

/** media3's Assertions and the toolkit's mutableStateOf under the name the code calls them by. */
public final class MathUtils {
    public static Object checkNotNull(Object value, String message) {
        return androidx.media3.common.util.Assertions.checkNotNull(value, message);
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static MutableState3 mutableStateOf(Object value) {
        return new MutableState3(value);
    }

    /** rememberUpdatedState: a remembered state that takes value on every pass. */
    public static MutableState3 rememberUpdated(Object value, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Marker.EMPTY) {
            o = new MutableState3(value);
            composer.updateRememberedValue(o);
        }
        ((MutableState3) o).setValue(value);
        return (MutableState3) o;
    }
}
