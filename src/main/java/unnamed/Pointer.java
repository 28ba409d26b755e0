package unnamed;

/** Stands in for the UI toolkit: the composition's locals (CompositionContext) under the name IntroScreen takes them by. */
public interface Pointer {
}
