package unnamed;

/* Stand-in: the lifecycle owner (androidx.lifecycle.LifecycleOwner) under the name the first commit's files use. */
public interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {}
