package unnamed;

/** Stands in for the UI toolkit: markers in the slot table; EMPTY is what an empty remembered slot holds. */
public class Marker {
    public static final EmptyMarker EMPTY = new EmptyMarker();
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }
}
