/*
 * Only inherits Texts' static methods, such as sp; the private constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: text sizes (Texts.sp) under the name the channel management calls them by. */
public final class TextUnits extends Texts {
    private TextUnits() {
    }
}
