/*
 * Turns a guide cell's left and right keys at the row's edges into window moves and returns
 * whether the key was handled.
 */
package unnamed;

import android.view.KeyEvent;

/** A guide cell's keys: right on a row's last cell, or left on a cell that began before the window, moves the guide's window (onEdge) instead of leaving the row. */
public final class ProgrammeKeyHandler implements Action2 {
    public final boolean isLast;
    public final Action2 onEdge;
    public final boolean startsBefore;

    public ProgrammeKeyHandler(boolean isLast, Action2 onEdge, boolean startsBefore) {
        this.isLast = isLast;
        this.onEdge = onEdge;
        this.startsBefore = startsBefore;
    }

    @Override
    public Object invoke(Object arg) {
        KeyEvent event = (KeyEvent) arg;
        // Right on a last cell gives 1 and left on a cell that began before the window gives -1.
        // Right on a cell that isn't last, left on one inside the window, or any other key gives
        // 0.
        int direction = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && isLast ? 1
                : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && startsBefore ? -1 : 0;
        // The key is left unhandled, so the cell's normal handling applies.
        if (direction == 0) {
            return false;
        }
        // Only key-down moves the window, and a held key's repeats are key-downs too, so each
        // repeat moves it again. Key-up is still consumed so that it doesn't reach other handlers.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            onEdge.invoke(direction);
        }
        return true;
    }
}
