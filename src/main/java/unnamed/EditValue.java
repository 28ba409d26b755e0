/*
 * Keeps text and selection exactly as given; nothing here checks that the selection lies within
 * the text.
 */
package unnamed;

/* Stand-in: Compose's TextFieldValue (text and selection, the selection's start and end packed in one long) under the name some first-commit files use. */
public final class EditValue {
    public final StyledText text;
    public final long selection;

    public EditValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
