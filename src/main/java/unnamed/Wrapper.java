/*
 * Holds one RememberedValue in a final public field that is set at construction.
 */
package unnamed;

/** A slot holding a remembered value. */
public final class Wrapper {
    public final RememberedValue value;

    public Wrapper(RememberedValue value) {
        this.value = value;
    }
}
