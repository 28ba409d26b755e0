/*
 * Publishes one shared CompositionLocal for the navigation-event owner, whose default value is
 * null.
 */
package unnamed;

/** Stands in for the UI toolkit: the composition local of the navigation-event owner (none is provided). */
public final class NavigationLocals {
    public static final CompositionLocal OWNER = new CompositionLocal(null);
}
