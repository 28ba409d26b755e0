package unnamed;

/** Stands in for the UI toolkit: markers in the slot table; EMPTY is what an empty remembered slot holds. */
public class Marker extends Token {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    public Marker(int kind) {
        super(kind);
    }
}
