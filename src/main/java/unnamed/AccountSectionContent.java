/*
 * Content block for the account card. The constructor builds a SettingsScreenLambda2 from the
 * colors, the view model cast to PlayerViewModel and three state holders. invoke passes scope,
 * composer and flags straight to that block.
 */
package unnamed;

/** The account card's content: SettingsScreenLambda2's last variant under the name Composables.AccountSection builds it by (states: status line, signed in, linked services). */
public final class AccountSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsScreenLambda2 content;

    public AccountSectionContent(AppColors colors, SettingsViewModel viewModel, StateValue second, StateValue first, StateValue third, byte kind) {
        // The casts need the arguments to be those types, or construction throws
        // ClassCastException.
        this.content = new SettingsScreenLambda2(colors, (PlayerViewModel) viewModel, second, (MutableState2) first, (MutableState2) third, kind);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, composer, changed);
    }
}
