/*
 * A marker whose only data is a fixed int kind. No equals is defined, so two tokens of the same
 * kind are still different objects.
 */
package unnamed;

/** Stands in for the UI toolkit: a marker object with a kind (the empty-slot sentinel is one). */
public class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
