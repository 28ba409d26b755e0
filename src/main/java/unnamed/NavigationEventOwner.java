/*
 * Declares a single getter for a navigation-event dispatcher, returned as a plain Object.
 */
package unnamed;

/** Stands in for androidx.navigationevent's dispatcher owner (not in this build): none is ever provided. */
public interface NavigationEventOwner {
    Object getDispatcher();
}
