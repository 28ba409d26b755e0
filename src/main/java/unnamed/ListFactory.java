package unnamed;

import java.util.Arrays;
import java.util.List;

/** The settings rows under the names some settings files call them by: a choice among options and a switch. */
public final class ListFactory {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static void choice(String title, String selected, List options, ContentSlot onSelect, Composer composer, int changed) {
        Composables.OptionRow(title, selected, options, onSelect, composer, changed);
    }

    public static void toggle(String label, boolean checked, ContentSlot onToggle, Composer composer, int changed) {
        Composables.ToggleRow(label, checked, onToggle, composer, changed);
    }
}
