package unnamed;

/** Stands in for the UI toolkit: the weight modifier under the name the TV screens (TvScreensKt) call it by. */
public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static UiModifier weightOf(float weight) {
        return UiHelpers.weight(weight);
    }
}
