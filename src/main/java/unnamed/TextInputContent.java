/*
 * Composes a text dialog's body: a bold 16sp title in the surface text colour, an editable row
 * bound to input, then an OK label and a cancel label. submit is shared by the row and the OK
 * label.
 */
package unnamed;

/** The text dialog's content (ScreenSetup.textInputDialog): its title, the field with its label, "OK" hands the text to onConfirm, "Abbrechen" closes. */
public final class TextInputContent implements SuspendFunction2 {
    public final AppColors colors;
    public final String title;
    public final Action2 onConfirm;
    public final FocusRequester focus;
    public final MutableState3 input;
    public final String label;
    public final Action onDismiss;

    public TextInputContent(AppColors colors, String title, Action2 onConfirm, FocusRequester focus, MutableState3 input, String label, Action onDismiss) {
        this.colors = colors;
        this.title = title;
        this.onConfirm = onConfirm;
        this.focus = focus;
        this.input = input;
        this.label = label;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Texts.text(title, null, colors.onSurface, Texts.sp(16), FontWeightValue.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        // Reads input when the click happens rather than when the lambda is built, so onConfirm
        // always gets the text typed last.
        ClickAction submit = () -> onConfirm.invoke(input.getValue());
        // Assumes input holds a String, and writes every edit straight back into it. focus is cast
        // to FocusHandle, so the FocusRequester passed in must also be one.
        TvScreensKt.showSettingsRow((String) input.getValue(), text -> {
            input.setValue(text);
            return UnitObject.UNIT;
        }, label, false, (FocusHandle) focus, submit, c, 0, 0);
        TvScreensKt.showLabel("OK", false, null, submit, c, 0, 6);
        // Adapts the Action to a click; whether the dialog closes is up to onDismiss.
        TvScreensKt.showLabel("Abbrechen", false, null, onDismiss::invoke, c, 0, 6);
        return UnitObject.UNIT;
    }
}
