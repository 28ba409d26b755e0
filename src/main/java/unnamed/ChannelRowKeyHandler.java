/*
 * Handles a key event on one channel row. A menu key is always reported as consumed and toggles
 * the channel's favourite mark through the view model. Any other key returns false, so it is left
 * to other handlers.
 */
package unnamed;

import android.view.KeyEvent;

/** Kind 0: a guide row's channel name: the menu key marks or unmarks the channel as a favourite. */
public final class ChannelRowKeyHandler implements Action2 {
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final byte kind;

    public ChannelRowKeyHandler(PlayerViewModel viewModel, Channel channel, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        KeyEvent event = (KeyEvent) arg;
        if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        // Only the down event toggles, so one press toggles once. The matching up event is still
        // consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            viewModel.toggleFavorite(channel);
        }
        return true;
    }
}
