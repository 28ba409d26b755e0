/*
 * Relays AudioTrack stream events to the owning sink's player listeners as ListenerEvent codes:
 * data requests and tear-down both send 28 and end of presentation sends 29, each dispatched with
 * -1 as the first sendEvent argument.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
        public final StreamingAudioSink owner;
        public AudioStreamCallback(StreamingAudioSink owner) { super(); this.owner = owner; }
        @Override
        public final void onDataRequest(AudioTrack track, int size) {
            owner.player.listeners.sendEvent(-1, new ListenerEvent((byte) 28));
        }
        @Override
        public final void onPresentationEnded(AudioTrack track) {
            owner.player.listeners.sendEvent(-1, new ListenerEvent((byte) 29));
        }
        @Override
        public final void onTearDown(AudioTrack track) {
            owner.player.listeners.sendEvent(-1, new ListenerEvent((byte) 28));
        }
    }
