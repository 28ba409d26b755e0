package unnamed;

/** Stands in for the UI toolkit: the background modifier. */
public final class Backgrounds {
    public static UiModifier background(UiModifier m, long color, Shape shape) {
        return UiModifier.background(m, color, shape);
    }
}
