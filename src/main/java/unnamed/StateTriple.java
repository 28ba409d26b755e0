/*
 * Holds three values immutably, but it copies nothing, so changes inside the referenced objects
 * show through.
 */
package unnamed;

/** Three values (Kotlin's Triple) as the screens read them: first, second, third. */
public final class StateTriple {
    public final Object first, second, third;

    public StateTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
