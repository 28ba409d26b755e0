/*
 * Builds one SettingsScreenContent in whichever constructor is called and forwards every invoke to
 * its f method. The argument order alone decides which content is built.
 */
package unnamed;

/**
 * The shop card's content (colors first: SettingsScreenContent kind 1, the portal's channels and
 * login) or the auto-optimize card's (view model first: kind 2), under the name Composables builds them by.
 */
public final class SettingsCardContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsScreenContent content;

    public SettingsCardContent(AppColors colors, SettingsViewModel viewModel, StateValue account, StateValue shop) {
        // The view model must be a PlayerViewModel and both states must be wd2, or the casts throw
        // ClassCastException here, at construction, rather than during composition.
        this.content = new SettingsScreenContent(colors, (PlayerViewModel) viewModel, (wd2) account, (wd2) shop);
    }

    public SettingsCardContent(SettingsViewModel viewModel, StateValue settings, AppColors colors, StateValue autoOptimize) {
        // The same casts apply here, with the settings and autoOptimize states in place of the
        // account and shop states.
        this.content = new SettingsScreenContent((PlayerViewModel) viewModel, (wd2) settings, colors, (wd2) autoOptimize);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.f(scope, composer, changed);
    }
}
