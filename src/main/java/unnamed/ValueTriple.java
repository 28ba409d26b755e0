/*
 * An immutable holder of three untyped values, published together as a single state value so they
 * change as one.
 */
package unnamed;

/** Three values: the timeshift bar's buffer length, distance behind live (ms) and playing flag. */
public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
