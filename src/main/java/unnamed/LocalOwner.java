/*
 * The interface field is implicitly public static final, so every reader shares one local whose
 * default is null.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: the lifecycle owner that a screen reads from UiLocals.OWNER (none is
 * provided here), and LocalActivityResultRegistryOwner; unset, the screens find the activity through
 * the context.
 */
public interface LocalOwner {
    CompositionLocal activityResultOwner = new CompositionLocal(null);
}
