/*
 * NONE is the same object as Marker.EMPTY, so comparing by reference with either gives the same
 * result.
 */
package unnamed;

/** Stands in for the UI toolkit: what an empty remembered slot holds, under the name ChannelFilterFunction compares with. */
public final class Emitter {
    public static final Object NONE = Marker.EMPTY;
}
