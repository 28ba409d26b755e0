/*
 * Wraps one SettingsSectionContent built in the constructor and forwards every invoke to it with
 * the same scope, composer and flags, so it composes exactly as the wrapped content.
 */
package unnamed;

/** The services card's content (Trakt, Simkl and TMDB; scrobbling, watchlist): SettingsSectionContent (kind 1) under the name Composables.ServicesSection builds it by. */
public final class ServicesSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsSectionContent content;

    public ServicesSectionContent(SettingsViewModel viewModel, AppColors colors, byte kind) {
        // The view model must also be a PlayerViewModel, or the cast throws ClassCastException at
        // construction rather than during composition.
        this.content = new SettingsSectionContent((PlayerViewModel) viewModel, colors, kind);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, composer, changed);
    }
}
