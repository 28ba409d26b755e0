/*
 * Builds one ActionRunner from the view model and kind at construction, then forwards each click
 * to it and returns its result.
 */
package unnamed;

/** ActionRunner under the name some screens call it by (same kinds: 0 backup, 2 restore, 3 "Datenbank aufräumen", 12 opens the full-screen player …). */
public final class ViewModelAction implements ClickAction {
    public final ActionRunner runner;

    public ViewModelAction(PlayerViewModel playerViewModel, byte b) {
        this.runner = new ActionRunner(playerViewModel, b);
    }

    @Override
    public Object invoke() {
        return runner.invoke();
    }
}
