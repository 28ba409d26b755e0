/*
 * Minimal colour-space types for the connector code. ColorSpace carries its packed model, Axis
 * adds an int id, RgbColorSpace holds a transform whose white point is read, and ObjectMap is an
 * int-keyed table with one shared instance. Every conversion method throws
 * UnsupportedOperationException built by ColorConnectorStub.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

/*
 * Stand-in: the thinnest classes under the names that BaseTimeMapper, IdentityTimeMapper and
 * LookupTable use. They are Compose ui-graphics' colour-space connectors (Connector, its identity
 * and the connector table), which the build does not serve: ColorSpace with its packed colour
 * model read as `id` (a long), TimeReference and Axis below it (Axis' own `id` is the int
 * colour-space id that LookupTable keys by), the Rgb space's transform and white point, the D50
 * white, and an int-keyed map on androidx.collection. Nothing makes these; where the first commit
 * has no body, they throw saying so.
 */
final class ColorConnectorStub {
    /**
     * Returns the exception rather than throwing it, so each caller ends its method with its own
     * throw statement and needs no dummy return value.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

class ColorSpace {
    /** The packed colour model (three components: 3L << 32). */
    public final long id;

    ColorSpace(long id) {
        this.id = id;
    }

    /**
     * Each of these conversions throws at once, so any path from a colour in this space to XYZ, or
     * back, fails.
     */
    long toXyPacked(float r, float g, float b) {
        throw ColorConnectorStub.missing("ColorSpace.toXyPacked");
    }

    float toZ(float r, float g, float b) {
        throw ColorConnectorStub.missing("ColorSpace.toZ");
    }

    long fromXyz(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        throw ColorConnectorStub.missing("ColorSpace.fromXyz");
    }
}

class TimeReference extends ColorSpace {
    TimeReference(long model) {
        super(model);
    }
}

final class Axis extends TimeReference {
    /** The colour-space id (hides ColorSpace's packed model, which BaseTimeMapper reads). */
    public final int id;

    /**
     * An Axis has two ids: the inherited long model, read through a ColorSpace reference, and its
     * own int id, read through an Axis reference. Which one a reader gets depends on the static
     * type it uses.
     */
    Axis(long model, int id) {
        super(model);
        this.id = id;
    }
}

final class Axes {
    /** Spaces that LookupTable pre-connects; their values are not in the first commit. */
    static Axis primary;
    /**
     * Neither static is assigned in this class, so both read null unless something outside sets
     * them.
     */
    static Axis x;
}

final class RgbColorSpace extends ColorSpace {
    /**
     * The constructor does not set transform, so it stays null until a caller assigns it.
     */
    ColorTransform transform;

    RgbColorSpace(long model) {
        super(model);
    }
}

final class ColorTransform {
    float[] whitePoint() {
        throw ColorConnectorStub.missing("ColorTransform.whitePoint");
    }
}

final class RetryPolicyFactory {
    /** The D50 white point in XYZ. */
    static final float[] DEFAULT_WHITE = {0.964212f, 1.0f, 0.825188f};
}

/** androidx.collection's MutableIntObjectMap under the name LookupTable uses. */
final class ObjectMap {
    final MutableIntObjectMap<Object> map = new MutableIntObjectMap<>();

    void put(int key, Object value) {
        map.set(key, value);
    }
}

final class ObjectMapHolder {
    /**
     * One table for the whole process, so every user of ObjectMapHolder.shared sees the same
     * entries.
     */
    static final ObjectMap shared = new ObjectMap();
}
