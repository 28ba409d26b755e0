/*
 * A focus effect run as a suspend lambda. When invoked, it asks its target for focus unless it
 * watches a dialog state that currently holds a value. It then returns Unit without suspending.
 */
package unnamed;

/** Kind 7: the onboarding pager's effect that puts focus on its primary button; kind 2: the player's effect that puts focus back on the player once no dialog is open. */
public final class FocusEffect implements SuspendFunction2 {
    public final FocusTarget target;
    public final Object extra;
    public final byte kind;
    public final MutableState2 dialog;

    public FocusEffect(FocusTarget target, Object extra, byte kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
        this.dialog = null;
    }

    public FocusEffect(MutableState2 dialog, FocusTarget target, Object extra, byte kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Without a dialog state, focus is requested on every run. With one, focus is requested
        // only while the state's value is null, so focus returns once the dialog closes. Example:
        // value null leads to requestFocus, and any value set does nothing.
        if (dialog == null || dialog.getValue() == null) {
            target.requestFocus();
        }
        return kotlin.Unit.INSTANCE;
    }

    // options (ComposeLambda's text-field kind, kind 13, which nothing runs): the cursor's effect on its holder.
    public FocusEffect(byte kind, Object extra, Object holder) {
        this(null, holder, kind);
    }
}
