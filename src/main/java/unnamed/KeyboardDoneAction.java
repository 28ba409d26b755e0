/*
 * When invoked, runs the wrapped ClickAction and returns Unit. The scope argument is ignored and
 * the action's own result is discarded.
 */
package unnamed;

/** The TV screens' text field (TvScreensKt.showSettingsRow): the keyboard's done action, which runs the row's action. */
public final class KeyboardDoneAction implements Action2 {
    public final ClickAction action;

    public KeyboardDoneAction(ClickAction action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object scope) {
        action.invoke();
        return UnitObject.UNIT;
    }
}
