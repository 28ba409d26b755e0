/*
 * Declares a final BaseNode subclass that adds no members of its own.
 */
package unnamed;

public final class Placeholder extends BaseNode {
}
