/*
 * Forwards a to TextFields.textField with every argument in the same order. It casts modifier and
 * composer to their full types and hands onValueChange over as a method reference.
 */
package unnamed;

/** The text field (TextFields.textField) under the short name some settings files call it by. */
public final class tt1 {
    private tt1() {
    }

    public static void a(String value, y71 onValueChange, ta2 modifier, boolean enabled, Object textStyle, ComposableLambda label, Object mask, KeyboardOptionsSpec keyboard,
                         Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object source, Object colors, f91 composer, int changed, int changed1, int defaults) {
        // An aq2 mask is replaced with a new PasswordMask; any other mask, null included, passes
        // on unchanged.
        TextFields.textField(value, onValueChange::invoke, (UiModifier) modifier, enabled, textStyle, label, mask instanceof aq2 ? new PasswordMask() : mask, keyboard, keyboardActions, singleLine, maxLines, minLines,
                source, colors, (Composer) composer, changed, changed1, defaults);
    }
}
