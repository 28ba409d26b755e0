package unnamed;

/** Stands in for the UI toolkit: the colour theme's composition local (LocalColors) under the name some screens read it by. */
public final class Locals {
    public static final CompositionLocal colors = LocalColors.CURRENT;

    private Locals() {
    }
}
