/*
 * An untyped pair; the reader casts value and extra back to whatever it stored.
 */
package unnamed;

/** A pair of a provided object and what goes with it (a token and its limit, a factory and its kind). */
public final class Provider {
    public final Object value, extra;

    public Provider(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
