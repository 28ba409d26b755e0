/*
 * Forwards each composition to a RecordingsContent built from the stored view model, state, colors
 * and kind, and passes the kind through unchanged.
 */
package unnamed;

/** Kind 1: the design card's content (the theme choice), kind 2: the fine-tuning card's (seek, catch-up, recording lead-in and lead-out): the first commit's RecordingsContent cases 1 and 2. */
public final class SettingsDetailContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue state;
    public final AppColors colors;
    public final byte kind;

    public SettingsDetailContent(SettingsViewModel viewModel, StateValue state, AppColors colors, byte kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A new RecordingsContent is created on every invoke, so nothing is kept in it between
        // calls. The view model must be a PlayerViewModel and the state a MutableStateValue, or
        // the casts throw ClassCastException.
        return new RecordingsContent((PlayerViewModel) viewModel, (MutableStateValue) state, colors, kind).invoke(scope, composer, changed);
    }
}
