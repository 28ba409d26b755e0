/*
 * Inherits Texts' static methods; the private constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: the text composable (Texts.text) under the name some screens call it by. */
public final class TextComposables extends Texts {
    private TextComposables() {
    }
}
