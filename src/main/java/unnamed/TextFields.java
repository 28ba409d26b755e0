/*
 * Builds a text field as a column node. The caller's modifier gets a muted border of width 1 with
 * rounded corners of 4, a click handler, a FIELD modifier carrying a Field, and then padding of 12
 * by 8. Inside, the optional label is composed first, followed by the text, which is masked when
 * mask is a PasswordMask. The Field links the node to input: change stores the new text and then
 * passes it to onValueChange.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: the text field. A bordered column node with its label and its
 * text (masked for passwords); the view gives it focus on a click or the D-pad, and typed text
 * (keys or commitText) goes to onValueChange with the field's text after the change.
 */
public final class TextFields {
    /** What the view keeps of a field: its current text and where a change goes. */
    static final class Field {
        String value;
        final ContentSlot onValueChange;

        Field(String value, ContentSlot onValueChange) {
            this.value = value;
            this.onValueChange = onValueChange;
        }

        /**
         * value is updated before the callback runs, so a callback that reads the Field sees the
         * new text.
         */
        void change(String next) {
            value = next;
            onValueChange.invoke(next);
        }
    }

    public static void textField(String value, ContentSlot onValueChange, UiModifier modifier, boolean enabled, Object textStyle,
                                 ComposableLambda label, Object mask, KeyboardOptionsSpec keyboard, Object keyboardActions,
                                 boolean singleLine, int maxLines, int minLines, Object source, Object colors, Composer composer,
                                 int changed, int changed1, int defaults) {
        AppColors theme = (AppColors) composer.consume(LocalColors.CURRENT);
        UiModifier m = UiModifier.border(modifier == null ? Empty.INSTANCE : modifier, 1f, theme.textMuted, Shape.rounded(4f));
        // The handler itself does nothing; it only makes the node clickable.
        m = UiModifier.clickable(m, () -> UnitObject.UNIT);
        m = new UiModifier(m, UiModifier.FIELD, 0f, 0f, 0f, 0f, 0L, null, new Field(value, onValueChange));
        composer.startNode();
        // The node is created only on the first composition; later passes reuse it and just reset
        // its measure policy and modifier.
        if (composer.inserting) {
            composer.createNode(NodeConstructor.CONSTRUCTOR);
        }
        UiNode node = composer.currentNode();
        node.set((byte) 0, MeasurePolicy.column(Arrangements.TOP, AlignmentBias.START));
        node.set((byte) 3, UiModifier.padding(m, 12f, 8f, 12f, 8f));
        if (label != null) {
            // The label's text takes the field's muted label colour, as Compose's text field
            // provides it as the content colour.
            long saved = composer.contentColor;
            composer.contentColor = theme.textMuted;
            label.invoke(composer, 0);
            composer.contentColor = saved;
        }
        // Any mask other than a PasswordMask is ignored, and the raw value is shown.
        String shown = mask instanceof PasswordMask ? ((PasswordMask) mask).mask(value) : value;
        // singleLine forces a single line. Otherwise maxLines passes through, and Texts.text
        // treats 0 or less as no limit.
        Texts.text(shown, null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, singleLine ? 1 : maxLines, 0, null, composer, 0, 0, 0);
        // Closes the node opened by startNode, after its label and text.
        composer.endGroup(true);
    }
}
