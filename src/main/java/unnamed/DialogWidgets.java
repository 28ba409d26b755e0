/*
 * Forwards pinField and button to TvScreensKt.showSettingsRow and showLabel with the same
 * arguments in the same order.
 */
package unnamed;

/** The dialogs' PIN field and button (TvScreensKt.showSettingsRow, TvScreensKt.showLabel) under the name SettingsScreenLambda2 calls them by. */
public final class DialogWidgets {
    private DialogWidgets() {
    }

    public static void pinField(String pin, ContentSlot onValueChange, String label, boolean password, FocusRequester focusRequester, ClickAction onSubmit, Composer composer, int changed, int defaults) {
        // The casts require focusRequester to be a FocusHandle and composer a UiComposer, or they
        // throw ClassCastException; onValueChange is adapted through a method reference.
        TvScreensKt.showSettingsRow(pin, onValueChange::invoke, label, password, (FocusHandle) focusRequester, onSubmit, (UiComposer) composer, changed, defaults);
    }

    public static void button(String label, boolean selected, FocusRequester focusRequester, ClickAction onClick, Composer composer, int changed, int defaults) {
        TvScreensKt.showLabel(label, selected, focusRequester, onClick, composer, changed, defaults);
    }
}
