/*
 * Adds no members of its own. FlowUtils' static members are reachable through this name, and
 * nothing can instantiate the class.
 */
package unnamed;

/** Stands in for the UI toolkit: FlowUtils under the name some screens call it by. */
public final class StateHelpers extends FlowUtils {
    private StateHelpers() {
    }
}
