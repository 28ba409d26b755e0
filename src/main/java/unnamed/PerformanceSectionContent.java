/*
 * Builds one SettingsPerformanceSection in its constructor and forwards every invoke to it
 * unchanged, so the section and the state it captured live as long as this object. The constructor
 * casts the view model to PlayerViewModel and both states to MutableState2, and it throws
 * ClassCastException for any other kind.
 */
package unnamed;

/** The interface and performance card's content: SettingsPerformanceSection under the name Composables.PerformanceSection builds it by (the last state is the image cache's size in bytes). */
public final class PerformanceSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsPerformanceSection section;

    public PerformanceSectionContent(SettingsViewModel viewModel, StateValue settings, boolean animationsDisabled, AppColors colors, StateValue uiPerformance) {
        this.section = new SettingsPerformanceSection((PlayerViewModel) viewModel, (MutableState2) settings, animationsDisabled, colors, (MutableState2) uiPerformance);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return section.invoke(scope, composer, changed);
    }
}
