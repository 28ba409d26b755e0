package unnamed;

/** The composition locals (CompositionContext) under the short name some settings files take them by; CompositionContext implements it. */
public interface pr2 {
}
