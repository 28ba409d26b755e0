/*
 * Listens for the audio-becoming-noisy broadcast, sent when output is about to switch away from
 * headphones, and posts a LoopTask tagged 6 to the handler so the reaction runs on that handler's
 * thread; other intents are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final TimeshiftPlayer owner;
    public final android.os.Handler scheduler;
    public final androidx.media3.common.Player player;

    public NoisyAudioReceiver(TimeshiftPlayer owner, android.os.Handler scheduler, androidx.media3.common.Player player) {
        super();
        this.owner = owner;
        this.scheduler = scheduler;
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            LoopTask task = new LoopTask(this, (byte) 6);
            scheduler.post(task);
        }
    }
}
