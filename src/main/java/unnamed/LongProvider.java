/*
 * A one-method source of a long, read through getValue.
 */
package unnamed;

/** Supplies a long value. */
public interface LongProvider {
    long getValue();
}
