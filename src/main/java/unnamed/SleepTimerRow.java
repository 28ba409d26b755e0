/*
 * Builds one MultiViewEntryContent from the view model, with no click action or focus handle, and
 * delegates every invoke to it.
 */
package unnamed;

/** The hub's "Sleep-Timer" section: the sleep timer panel's body (MultiViewEntryContent kind 1, what it is set to and the lengths to pick). */
public final class SleepTimerRow implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final MultiViewEntryContent content;

    public SleepTimerRow(PlayerViewModel viewModel, MutableState2 sleepTimer, byte kind) {
        this.content = new MultiViewEntryContent(viewModel, (ClickAction) null, (FocusHandle) null);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Scope, composer and flags pass through, and that content's result is returned.
        return content.invoke(scope, composer, changed);
    }
}
