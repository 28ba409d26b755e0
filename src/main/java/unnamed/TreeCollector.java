/*
 * Adds nothing to NodeCollector; its constructor only passes source to the superclass.
 */
package unnamed;

/** Collects the groups from one group up to the root of a slot table. */
public final class TreeCollector extends NodeCollector {
    public TreeCollector(Object source) {
        super(source);
    }
}
