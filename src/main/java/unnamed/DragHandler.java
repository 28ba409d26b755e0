/*
 * Handles keys for reordering: it claims only the up and down keys while reorderMode is set.
 */
package unnamed;

import android.view.KeyEvent;

/** A row's keys in the move mode (kind 1): ▲ and ▼ move it one place. It gets Compose's key event (KeyEventHolder), as onKey hands it on. */
public final class DragHandler implements Action2 {
    public final byte kind;
    public final Action2 onReorder;
    public final boolean reorderMode;

    public DragHandler(byte kind, Action2 onReorder, boolean reorderMode) {
        this.kind = kind;
        this.onReorder = onReorder;
        this.reorderMode = reorderMode;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent key = ((KeyEventHolder) event).event;
        int code = key.getKeyCode();
        // Outside reorder mode, or for any other key, it returns false so the event passes on to
        // other handlers.
        if (!reorderMode || code != KeyEvent.KEYCODE_DPAD_UP && code != KeyEvent.KEYCODE_DPAD_DOWN) {
            return Boolean.FALSE;
        }
        // Only key-down moves the row, but key-up is still claimed, so one press of ▼ gives a
        // single onReorder(1).
        if (key.getAction() == KeyEvent.ACTION_DOWN) {
            onReorder.invoke(code == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
        }
        return Boolean.TRUE;
    }
}
