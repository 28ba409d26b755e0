/*
 * Adds a value setter to jo3, which makes its value writable.
 */
package unnamed;

/** A mutable state (MutableState2) under the short name some settings files take it by. */
public interface wd2 extends jo3 {
    void setValue(Object value);
}
