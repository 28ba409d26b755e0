/*
 * Static entry points for settings rows. The list makers return a fixed-size or a single-item
 * list. Each row method passes its title or label, current value, handler, composer and change
 * flags straight on to Composables.OptionRow or Composables.ToggleRow. Three pairs of row methods
 * do the same work under different names and handler types. The y71 pair adapts its handler with a
 * method reference before passing it on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** The settings rows under the names some settings files call them by: a choice among options and a switch. */
public final class ListFactory {
    /**
     * Arrays.asList wraps the array itself, so writes through set show in the array, and add or
     * remove throw because the size is fixed.
     */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static void choice(String title, String selected, List options, ContentSlot onSelect, Composer composer, int changed) {
        Composables.OptionRow(title, selected, options, onSelect, composer, changed);
    }

    public static void toggle(String label, boolean checked, ContentSlot onToggle, Composer composer, int changed) {
        Composables.ToggleRow(label, checked, onToggle, composer, changed);
    }

    // settings (SettingsScreenContent): the choice and switch rows taking their handler as y71, and a list of one.
    public static List listOfSingle(Object item) {
        // An immutable one-element list, so set, add and remove all throw.
        return java.util.Collections.singletonList(item);
    }

    public static void settingsChoice(String title, String selected, List options, y71 onSelect, f91 composer, int changed) {
        // The method reference turns the y71 handler into the callback OptionRow takes. The f91
        // composer is cast, so the object passed must really be a Composer or ClassCastException
        // follows.
        Composables.OptionRow(title, selected, options, onSelect::invoke, (Composer) composer, changed);
    }

    public static void settingsSwitch(String label, boolean checked, y71 onToggle, f91 composer, int changed) {
        Composables.ToggleRow(label, checked, onToggle::invoke, (Composer) composer, changed);
    }

    // settings (SettingsPerformanceSection): the list, choice and switch rows under its names.
    public static List asListOrEmpty(Object[] items) {
        // Works the same as listOf: a fixed-size view backed by the given array.
        return Arrays.asList(items);
    }

    public static void ProfileList(String title, String selected, List options, ContentSlot onSelect, Composer composer, int changed) {
        Composables.OptionRow(title, selected, options, onSelect, composer, changed);
    }

    public static void ToggleRow(String label, boolean checked, ContentSlot onToggle, Composer composer, int changed) {
        Composables.ToggleRow(label, checked, onToggle, composer, changed);
    }

    // options (ComposeLambda's text-field kind, which nothing runs): a modifier factory applied to a modifier.
    public static UiModifier applyModifier(UiModifier base, ContentSlot factory) {
        throw new UnsupportedOperationException("The text field's cursor modifier is not in the UI stand-in");
    }
}
