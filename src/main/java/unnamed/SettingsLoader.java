package unnamed;

/** Stands in for the UI toolkit: a dialog (DialogHost) under the name the channel management calls it by. */
public final class SettingsLoader {
    private SettingsLoader() {
    }

    public static void showDialog(Action onDismiss, Object properties, ComposableLambda content, Composer composer, int changed) {
        DialogHost.show(onDismiss, properties, content, composer, changed);
    }
}
