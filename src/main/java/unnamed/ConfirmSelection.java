/*
 * Holds a confirmation question and the Action to run when it is answered yes, and both fields are
 * final.
 */
package unnamed;

/** The channel management's menu, step "confirm": the question and what "Ja" runs. */
public final class ConfirmSelection {
    public final String question;
    public final Action onConfirm;

    public ConfirmSelection(String question, Action onConfirm) {
        this.question = question;
        this.onConfirm = onConfirm;
    }
}
