/*
 * Only inherits Texts' static methods; the private constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: Texts (the text node) under the name some screens call it by. */
public final class TextWidgets extends Texts {
    private TextWidgets() {
    }
}
