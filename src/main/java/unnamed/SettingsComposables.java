/*
 * Static forwarders: listOf wraps an array in a list, and choiceRow passes every argument to
 * Composables.OptionRow unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** The settings choice row (Composables.OptionRow) and listOf under the names some screens call them by. */
public final class SettingsComposables {
    /**
     * Arrays.asList returns a fixed-size view backed by the array: set writes through to the
     * array, and add or remove throws UnsupportedOperationException.
     */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static void choiceRow(String title, String selected, List options, Callback1 onSelect, Composer composer, int changed) {
        Composables.OptionRow(title, selected, options, onSelect, composer, changed);
    }
}
