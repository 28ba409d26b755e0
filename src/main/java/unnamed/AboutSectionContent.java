/*
 * A composable block for the about card that holds colors, the settings view model, a URI opener
 * and a kind code.
 */
package unnamed;

/**
 * The about card's content. Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class AboutSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AppColors colors;
    public final SettingsViewModel viewModel;
    public final UriOpener uriOpener;
    public final byte kind;

    public AboutSectionContent(AppColors colors, SettingsViewModel viewModel, UriOpener uriOpener, byte kind) {
        this.colors = colors;
        this.viewModel = viewModel;
        this.uriOpener = uriOpener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope, composer and change flags are not used, so invoking the block emits nothing
        // and returns Unit.
        return UnitObject.UNIT;
    }
}
