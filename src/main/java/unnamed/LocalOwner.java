package unnamed;

/** Stands in for the UI toolkit: LocalActivityResultRegistryOwner; unset, the screens find the activity through the context. */
public final class LocalOwner {
    public static final CompositionLocal activityResultOwner = new CompositionLocal(null);
}
