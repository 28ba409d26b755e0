/*
 * Its private constructor means no instance can be made outside the class.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel under the name some screens read it by (Slots.EMPTY). */
public final class Slots extends Marker {
    private Slots() {
        super(0);
    }
}
