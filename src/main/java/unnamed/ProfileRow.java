/*
 * Wraps a SettingsSectionContent2 built by one of two constructors and forwards composition to it
 * unchanged. The first constructor passes the profile states for the profiles section. The second
 * passes the player's media options, engine and focus handle for the audio/video panel, and wraps
 * the Holder2 key in a ProfileRef so that the content writes through to the hub's remembered
 * state.
 */
package unnamed;

/** The hub's profiles section and the audio/video panel's body (TvScreensKt): SettingsSectionContent2 (kinds 1 and 0) under the name the hub builds it by. */
public final class ProfileRow implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsSectionContent2 content;

    public ProfileRow(AppColors colors, PlayerViewModel viewModel, MutableState2 profiles, MutableState2 profileState, MutableState2 activeProfile, MutableState2 draft) {
        // Each MutableState2 argument is cast to MutableState3; a state of any other type fails
        // here with a ClassCastException.
        this.content = new SettingsSectionContent2(colors, viewModel, (MutableState3) profiles, (MutableState3) profileState, (MutableState3) activeProfile, (MutableState3) draft);
    }

    public ProfileRow(PlayerViewModel viewModel, FocusHandle focus, AppColors colors, MutableState2 mediaOptions, MutableState2 engine, Holder2 key) {
        this.content = new SettingsSectionContent2(viewModel, focus, colors, (MutableState3) mediaOptions, (MutableState3) engine, new ProfileRef(key));
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, composer, changed);
    }
}
