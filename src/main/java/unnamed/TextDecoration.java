/*
 * Delegates sp to Texts, and collects a StateFlow into Compose state through FlowUtils.
 */
package unnamed;

/** Text sizes and flows collected into state (FlowUtils) under the name SettingsSectionContent calls them by. */
public final class TextDecoration {
    private TextDecoration() {
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }

    /** flow: a StateFlow (MutableValue is MutableState's marker). */
    public static MutableState2 collect(Object flow, Composer composer) {
        // flow must be a StateFlow at runtime; any other type fails this cast.
        return FlowUtils.collectAsState((kotlinx.coroutines.flow.StateFlow) flow, composer);
    }
}
