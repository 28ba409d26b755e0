package unnamed;

/** Stands in for the UI toolkit: the layout node factory under the name IntroScreen reads it by. */
public final class Measure {
    public static final NodeFactory factory = NodeHolder.ROOT;

    private Measure() {
    }
}
