/*
 * Only inherits Texts' static methods; the private constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: Texts (the text node) under the name the channel management calls it by. */
public final class TextFunctions extends Texts {
    private TextFunctions() {
    }
}
