/*
 * Wraps one immutable int location and adds no behaviour beyond holding it.
 */
package unnamed;

/** A position in a slot table. */
public final class Anchor {
    public final int location;

    public Anchor(int location) {
        this.location = location;
    }
}
