package unnamed;

import android.view.KeyEvent;

/**
 * The full-screen player's keys: up and down switch channels, left and right seek (while the info
 * panel is hidden), digits type a channel number, the menu key shows the quick menu.
 */
public final class PlayerKeyHandler implements Action2 {
    public final PlayerViewModel viewModel;
    public final MutableState2 activeDialog;
    public final MutableState2 infoVisible;
    public final MutableState2 osdText;
    public final MutableState2 engine;
    public final MutableState2 seekMessage;
    public final MutableState2 quickMenuVisible;

    public PlayerKeyHandler(PlayerViewModel viewModel, MutableState2 activeDialog, MutableState2 infoVisible, MutableState2 osdText,
            MutableState2 engine, MutableState2 seekMessage, MutableState2 quickMenuVisible) {
        this.viewModel = viewModel;
        this.activeDialog = activeDialog;
        this.infoVisible = infoVisible;
        this.osdText = osdText;
        this.engine = engine;
        this.seekMessage = seekMessage;
        this.quickMenuVisible = quickMenuVisible;
    }

    @Override
    public Object invoke(Object arg) {
        KeyEvent event = (KeyEvent) arg;
        int code = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_DOWN || activeDialog.getValue() != null) {
            return false;
        }
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) {
            viewModel.inputDigit(code - KeyEvent.KEYCODE_0);
            return true;
        }
        PerfSettings settings = (PerfSettings) viewModel.getSettings().getValue();
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                viewModel.setChannelOrder(1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                viewModel.setChannelOrder(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if ((Boolean) infoVisible.getValue()) {
                    return false;
                }
                PlayerScreens.seekBy(viewModel, engine, seekMessage, code == KeyEvent.KEYCODE_DPAD_LEFT ? -settings.seekBackSec : settings.seekFwdSec);
                return true;
            case KeyEvent.KEYCODE_MENU:
                quickMenuVisible.setValue(!(Boolean) quickMenuVisible.getValue());
                return true;
            default:
                return false;
        }
    }
}
