package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel under the name the screens read it by (Sentinel.EMPTY). */
public final class Sentinel extends Marker {
    private Sentinel() {
        super(0);
    }
}
