/*
 * Carries a text field's semantics settings as an immutable value and applies them to a
 * TextFieldNode. createNode copies every field into a fresh node and installs a SemanticsCallback
 * tagged 4 on the node's manager. updateNode copies the same fields into an existing node,
 * invalidates it when certain settings change or the selection is invalid, and installs a callback
 * tagged 0 only when the manager object changed. equals and hashCode cover the same fields plus a
 * fixed readOnly of false, and toString prints them under the CoreTextFieldSemanticsModifier
 * label.
 */
package unnamed;

public final class TextFieldSemanticsModifier extends AbstractNodeType
{
    public final AnnotatedText     text;
    public final FocusHandle       focusRequester;
    public final FieldInputManager manager;
    public final TextFieldContent  value;
    public final EditorState       state;
    public final ImeSettings       imeOptions;
    public final IndexCodec        offsetMapping;
    public final boolean           enabled;
    public final boolean           isPassword;

    public TextFieldSemanticsModifier(AnnotatedText text, TextFieldContent value, EditorState state, boolean enabled, boolean isPassword, IndexCodec offsetMapping, FieldInputManager manager, ImeSettings imeOptions, FocusHandle focusRequester)
    {
        this.text           = text;
        this.value          = value;
        this.state          = state;
        this.enabled        = enabled;
        this.isPassword     = isPassword;
        this.offsetMapping  = offsetMapping;
        this.manager        = manager;
        this.imeOptions     = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Equals objects if they are the same
        if (this == obj) return true;
        // state and manager are compared by identity below and the rest with equals or
        // EqualityUtil, so two modifiers with equal but distinct managers are not equal.
        if (!(obj instanceof final TextFieldSemanticsModifier other)) return false;
        if (!text .equals(other.text )) return false;
        if (!value.equals(other.value)) return false;
        if (state != other.state) return false;
        if (enabled != other.enabled) return false;
        if (isPassword != other.isPassword) return false;
        if (!offsetMapping.equals(other.offsetMapping)) return false;
        if (manager != other.manager) return false;
        if (!EqualityUtil.isEqual(imeOptions, other.imeOptions)) return false;
        return (EqualityUtil.isEqual(focusRequester, other.focusRequester));
    }

    @Override
    public final ModifierNode createNode() {
        final var e = new TextFieldNode();
        e.text = this.text;
        e.value = this.value;
        e.state = this.state;
        e.enabled = this.enabled;
        e.isPassword = this.isPassword;
        e.offsetMapping = this.offsetMapping;
        e.manager = this.manager;
        e.imeOptions = this.imeOptions;
        e.focusRequester = this.focusRequester;
        // The manager's callback is replaced, so when a manager is shared, it points at the most
        // recently created node.
        final var inp = e.manager;
        inp.callback = new SemanticsCallback(e, (byte) 4);
        return (ModifierNode) e;
    }

    @Override
    public final int hashCode()
    {
        int i = text.hashCode();
        i = i * 31 + value.hashCode();
        i = i * 31 + state.hashCode();
        // readOnly is always false
        i = i * 31 + 1237;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, matching the
        // fixed readOnly term above.
        i = i * 31 + (enabled ? 1231 : 1237);
        i = i * 31 + (isPassword ? 1231 : 1237);
        i = i * 31 + offsetMapping.hashCode();
        i = i * 31 + manager.hashCode();
        i = i * 31 + imeOptions.hashCode();
        i = i * 31 + focusRequester.hashCode();
        return i;
    }

    @Override
    public final void updateNode(ModifierNode n)
    {
        final var e = (TextFieldNode) n;
        // The old values are saved before the fields are overwritten, since the checks below
        // compare against them.
        final boolean prevEnabled    = e.enabled;
        final boolean prevIsPassword = e.isPassword;
        final ImeSettings prevImeOpts = e.imeOptions;
        final FieldInputManager prevDev   = e.manager;
        e.text = this.text;
        final TextFieldContent newValue = this.value;
        e.value = newValue;
        e.state = this.state;
        boolean cur = this.enabled;
        e.enabled = cur;
        e.isPassword = this.isPassword;
        e.offsetMapping = this.offsetMapping;
        final var me = this.manager;
        e.manager = me;
        final var me1 = this.imeOptions;
        e.imeOptions = me1;
        e.focusRequester = this.focusRequester;
        // The node is invalidated when enabled, isPassword or the IME options differ from before,
        // or when the new value's selection fails SelectionUtil.isValid; a change to text or value
        // alone does not trigger it here.
        if (cur != prevEnabled || cur != prevEnabled || !EqualityUtil.isEqual(me1, prevImeOpts) || this.isPassword != prevIsPassword || !SelectionUtil.isValid(newValue.selection)) NodeUtil.invalidate(e);
        // This is an identity check: passing in the same manager keeps its current callback, while
        // a different one gets a new callback tagged 0.
        if (me != prevDev) {
            final var inp = e.manager;
            inp.callback = new SemanticsCallback(e, (byte) 0);
        }
    }

    @Override
    public final String toString()
    {
        return "CoreTextFieldSemanticsModifier(transformedText=" + text + ", value=" + value + ", state=" + state +
            ", readOnly=false, enabled=" + enabled + ", isPassword=" + isPassword + ", offsetMapping=" +
            offsetMapping + ", manager=" + manager + ", imeOptions=" + imeOptions + ", focusRequester=" +
            focusRequester + ")";
    }
}
