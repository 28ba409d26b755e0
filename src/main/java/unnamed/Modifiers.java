package unnamed;

/** Stands in for the UI toolkit: a modifier taken as it is. */
public final class Modifiers {
    public static UiModifier of(UiModifier m) {
        return m;
    }
}
