/*
 * An immutable holder of a single int limit, fixed at construction.
 */
package unnamed;

/** A limit value (resolved from the device on API 31 and later, else 0). */
public final class Limiter {
    public final int value;

    public Limiter(int value) {
        this.value = value;
    }
}
