package unnamed;

/** Stands in for the UI toolkit: a dialog, drawn in place over the screen; back calls onDismiss. */
public final class DialogHost {
    private DialogHost() {
    }

    public static void show(Action onDismiss, Object properties, ComposableLambda content, Composer composer, int changed) {
        CollectionsHelper.backHandler(true, onDismiss, composer, 0, 0);
        PlayerOverlays.column(LayoutConstants.BOX_SCOPE.align(Empty.INSTANCE, LayoutConstants.CENTER), composer, () -> content.invoke(composer, 0));
    }
}
