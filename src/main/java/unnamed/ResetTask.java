/*
 * Runs one of three operations on a PlaybackController, chosen by the type byte given at
 * construction: 0 performs a full reset, 1 only cancels the pending request, and any other value
 * asks the controller to update.
 */
package unnamed;

import android.util.Pair;

public final class ResetTask implements Runnable {
    public final byte type;
    public final PlaybackController target;

    public ResetTask(PlaybackController target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        byte type = this.type;
        PlaybackController target = this.target;
        switch (type) {
            case 0:
                // This check comes before active is cleared below; reversing the order would mean
                // STOPPED never fires.
                if (target.active) {
                    target.listener.onEvent(PlaybackEvent.STOPPED);
                }

                target.idle = true;
                target.active = false;
                target.pendingPositionUs = -9223372036854775807L;
                target.awaitingResponse = false;
                Pair<?, ?> pair = target.pendingRequest;
                // A pending request is cancelled through the scheduler by the id in its first
                // element, then dropped so a later reset does not cancel it again.
                if (pair != null) {
                    RequestInfo sourceInfo = (RequestInfo) pair.first;
                    target.scheduler.cancel(sourceInfo.id);
                    target.pendingRequest = null;
                }

                target.clearState();
                target.primaryQueue.clear();
                target.secondaryQueue.clear();
                break;

            case 1:
                Pair<?, ?> pair2 = target.pendingRequest;
                if (pair2 != null) {
                    RequestInfo sourceInfo = (RequestInfo) pair2.first;
                    target.scheduler.cancel(sourceInfo.id);
                    target.pendingRequest = null;
                }
                break;

            default:
                target.update();
                break;
        }
    }
}
