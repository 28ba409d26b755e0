/*
 * A modifier node that registers itself with its text field holder while attached. It stores each
 * layout result it receives in an observable state, which starts as null at construction.
 * Attaching sets the holder's node to this, warning if a node is already present. Detaching asks
 * the holder to release this node.
 */
package unnamed;

public final class TextInputModifierNode extends ModifierNode implements LayoutResultListener, AttachAware {
    public final ObservableValue textState;
    public TextFieldHolder textFieldState;
    public EditorState textLayoutState;
    public InputManager writeable;

    public TextInputModifierNode(TextFieldHolder textFieldHolder, EditorState editorState, InputManager inputManager) {
        this.textFieldState = textFieldHolder;
        this.textLayoutState = editorState;
        this.writeable = inputManager;
        this.textState = MathUtils.stateOf(null);
    }

    @Override
    public final void onAttach() {
        TextFieldHolder textFieldHolder = this.textFieldState;
        if (textFieldHolder.node != null) {
            // This only logs a warning; the existing node is overwritten on the next line anyway.
            Logger.warn("Expected textInputModifierNode to be null");
        }
        textFieldHolder.node = this;
    }

    @Override
    public final void onDetach() {
        this.textFieldState.release(this);
    }

    @Override
    public final void setLayoutResult(LayoutInfo layoutInfo) {
        // Readers of textState observe every new layout result as it arrives.
        this.textState.setValue(layoutInfo);
    }
}
