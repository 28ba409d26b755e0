package unnamed;

/* Stand-in: kotlinx's MutableStateFlow(value) under the name SessionStore's load-state role calls. */
public final class CoreUtils {
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }
}
