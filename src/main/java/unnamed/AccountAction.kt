/*
 * Portal card click handler: kind 0 reloads the live TV channels and guide, and any other kind
 * signs out of live TV.
 */
package unnamed

/** The portal card's buttons (SettingsScreenContent kind 1): kind 0 "↻ Kanäle & EPG laden" loads its channels and guide again, 1 signs out. */
class AccountAction(private val viewModel: PlayerViewModel, private val kind: Byte) : w71 {
    override fun invoke(): Any {
        if (kind.toInt() == 0) viewModel.reloadLiveTv() else viewModel.logoutLiveTv()
        return Unit
    }
}
