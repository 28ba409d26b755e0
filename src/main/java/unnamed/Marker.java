package unnamed;

/** Stands in for the UI toolkit: the sentinel that an empty remembered slot holds. */
public class Marker {
    public static final Marker EMPTY = new Marker();
}
