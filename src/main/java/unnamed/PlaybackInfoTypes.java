/*
 * Small value types for a player state snapshot: marker classes, shared EMPTY singletons, a speed
 * wrapper and an immutable empty list. None has behaviour beyond holding a field or answering as
 * an empty list.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;

/*
 * Stand-in: the media3 types that PlaybackInfo (media3's own player state snapshot) takes under other
 * names (TrackGroupArray, TrackSelectorResult, ExoPlaybackException, PlaybackParameters, an immutable
 * list), with only the members it uses; nothing in the build builds a PlaybackInfo.
 */
final class FontResource {
    static final FontResource EMPTY = new FontResource();
}

final class TrackSelectionResult {}

final class PlaybackError {}

final class PlaybackSpeed {
    /**
     * Reads media3's PlaybackParameters.DEFAULT speed (1.0f, normal speed) once when the class
     * loads, so DEFAULT follows media3's value instead of a literal.
     */
    static final PlaybackSpeed DEFAULT = new PlaybackSpeed(PlaybackParameters.DEFAULT.speed);
    final float speed;

    PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}

abstract class FixedList<E> extends java.util.AbstractList<E> {
    /**
     * Raw-typed shared empty list: size() is always 0 and every get throws
     * IndexOutOfBoundsException. Add and set are inherited from AbstractList, so they throw
     * UnsupportedOperationException.
     */
    static final FixedList EMPTY = new FixedList() {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int size() {
            return 0;
        }
    };
}
