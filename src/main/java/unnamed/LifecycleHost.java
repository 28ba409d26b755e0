package unnamed;

/* Stand-in: the lifecycle owner (androidx.lifecycle.LifecycleOwner) under the name the first commit's files use. */
public interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {
    // pieces (CommonUtils.ContentWrapper): the lifecycle under the call it reads it by.
    default androidx.lifecycle.Lifecycle lifecycle() {
        return getLifecycle();
    }
}
