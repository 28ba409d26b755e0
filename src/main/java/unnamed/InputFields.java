/*
 * Hands every argument, unchanged and in the same order, to TextFields.textField, so both names
 * behave alike.
 */
package unnamed;

/** Stands in for the UI toolkit: the text field (TextFields.textField) under the name SettingsScreenLambda2 calls it by. */
public final class InputFields {
    private InputFields() {
    }

    public static void textField(String value, ContentSlot onValueChange, UiModifier modifier, boolean enabled, Object textStyle, ComposableLambda label, Object mask, KeyboardOptionsSpec keyboard,
                                 Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object source, Object colors, Composer composer, int changed, int changed1, int defaults) {
        // The argument order must match TextFields.textField exactly, since swapping same-typed
        // ints or booleans would still compile yet pass wrong values.
        TextFields.textField(value, onValueChange, modifier, enabled, textStyle, label, mask, keyboard, keyboardActions, singleLine, maxLines, minLines, source, colors, composer, changed, changed1, defaults);
    }
}
