/*
 * Small package-private holders and interfaces for ActionDispatcher's kinds. They cover
 * layout-node invalidation, a video host's output, window metrics from composition locals, a
 * keyframes curve, a delegated property's mode and a cursor. Most are plain fields or interfaces
 * without behaviour. Where a type does act, it either calls the Kotlin standard library or throws
 * an UnsupportedOperationException built by ActionDispatcherStub.
 */
package unnamed;

import android.content.Context;

/*
 * Stand-in: the thinnest classes under the names ActionDispatcher's kinds use (layout-node
 * invalidation, a video host's output, a window's metrics from composition locals, a rotating
 * keyframes curve, a delegated property's mode, a cursor's description). Nothing makes an
 * ActionDispatcher; where the first commit has no body, these throw saying so.
 */
final class ActionDispatcherStub {
    /**
     * Returns the exception with what added to the front of a fixed message; callers throw it
     * themselves.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

final class IgnoredEvent {}

final class Interval {
    int start;
    int end;
}

/** Kotlin's joinToString of a byte array under the name ActionDispatcher calls it by (bit 1 of defaults: no prefix). */
final class ArrayFormat {
    /**
     * Only the separator is used: the prefix and postfix are empty, a limit of -1 means no limit,
     * and there is no transform; e.g. {1, 2} with ", " gives "1, 2".
     */
    static String joinToString(byte[] values, String separator, Object prefix, int defaults) {
        return kotlin.collections.ArraysKt.joinToString(values, separator, "", "", -1, "...", null);
    }
}

final class Tag {
    String name;
}

final class JobHolder {
    Cancellable job;
}

/** The video host: its layout node and its output. */
abstract class VideoHost {
    Measure node;
    Output output;

    abstract boolean isAttached();

    abstract void invalidate(boolean layout);
}

interface Output {}

interface Releasable {
    void release();
}

abstract class Controller {
    Measure node;

    abstract boolean isAttached();
}

/* Kind 13: a window's metrics from the node's composition locals. */
interface Element {}

final class BuildFlags {
    /**
     * A static int that stays 0 until something assigns it.
     */
    static int level;
}

/** The window's size in pixels, the value of BoundsLocals.current. */
final class SizeBounds {
    int width;
    int height;
}

final class BoundsLocals {
    /**
     * current is one ItemStyle built once with null and kind 0, and every reader shares it.
     */
    static final ItemStyle current = new ItemStyle(null, (byte) 0);
}

final class Metrics {
    Metrics(Context context, Density density, int width, int height) {}
}

interface Attachable {
    boolean isAttached();
}

interface AttachableView {
    boolean isAttachedToWindow();

    void refresh();
}

/* Kind 27: a keyframes curve (Compose's KeyframesSpecConfig). */
final class Curve {
    int durationMillis;

    Keyframe at(Float value, int timeMillis) {
        // Every call throws the exception from ActionDispatcherStub, so setting a keyframe never
        // returns.
        throw ActionDispatcherStub.missing("Curve.at");
    }

    static final class Keyframe {
        Object easing;
    }
}

final class Easings {
    static final Object standard = new Object();
}

/* Kind 28: a delegated property's mode. */
interface PropertyReceiver {
    void set(PropertyKey key, PropertyMode mode);
}

final class PropertyMode {
    static final PropertyMode DEFAULT = new PropertyMode();
}

final class DelegatedProperties {
    /**
     * Two slots that hold null until references are stored in them.
     */
    static final PropertyRef[] properties = new PropertyRef[2];
}

final class PropertyKey {}

final class PropertyKeys {
    static final PropertyKey mode = new PropertyKey();
}

/* The default kind: a cursor's description. */
final class CursorHolder {
    Object cursor;
}

final class Kind {}

final class KindRegistry {
    static Kind current;
}
