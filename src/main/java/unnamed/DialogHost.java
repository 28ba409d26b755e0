/*
 * show draws a dialog in place. It first registers an enabled back handler bound to onDismiss. It
 * then reads the surface colour from the theme's local colours and composes content in a column
 * centred in the box scope, filled with that colour on a rectangle and padded by 16. properties is
 * not read.
 */
package unnamed;

/** Stands in for the UI toolkit: a dialog, drawn in place over the screen on the theme's opaque surface; back calls onDismiss. */
public final class DialogHost {
    private DialogHost() {
    }

    public static void show(Action onDismiss, Object properties, ComposableLambda content, Composer composer, int changed) {
        CollectionsHelper.backHandler(true, onDismiss, composer, 0, 0);
        long surface = ((AppColors) composer.consume(ThemeLocals.localColors)).surface;
        PlayerOverlays.column(UiModifier.padding(UiModifier.background(LayoutConstants.BOX_SCOPE.align(Empty.INSTANCE, LayoutConstants.CENTER), surface, Shape.RECT), 16f), composer, () -> content.invoke(composer, 0));
    }
}
