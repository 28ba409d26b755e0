package unnamed;

/** Stands in for the UI toolkit: the composition locals in force (CompositionContext) under the name some screens take them by. */
public interface CompositionRef {
}
