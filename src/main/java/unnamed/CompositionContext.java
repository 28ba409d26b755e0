package unnamed;

/** Stands in for the UI toolkit: the composition locals in force at a point of the tree. */
public final class CompositionContext extends LocalsMap implements CompositionRef, Pointer, pr2 {
}
