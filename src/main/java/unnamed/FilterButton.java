/*
 * Forwards two size modifiers: c fills a fraction of the width through Sizes.fillMaxWidth, and j
 * sets a fixed width through UiModifier.width. Neither keeps any state.
 */
package unnamed;

/** Size modifiers (Sizes, UiModifier.width) under the name some settings files call them by: c fills the width, j sets it. */
public final class FilterButton {
    private FilterButton() {
    }

    public static UiModifier c(UiModifier m, float fraction) {
        return Sizes.fillMaxWidth(m, fraction);
    }

    public static UiModifier j(UiModifier m, float width) {
        return UiModifier.width(m, width);
    }
}
