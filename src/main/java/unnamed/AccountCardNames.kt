/*
 * Click handlers for the account card, the PIN dialog and the recording dialog. Each holds the
 * view model, the state holders it needs and a kind code. State values are read only when the
 * handler is invoked, so a click uses what the fields hold at that moment. The sync, logout and
 * store-login actions run in the view model's coroutine scope, while the others call the view
 * model directly.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The names SettingsScreenLambda2 builds its actions by. Their bodies are not in the first commit:
 * the account card's buttons run the first commit's account jobs (PlayerViewModel.syncNow,
 * AuthRepository kind 1's logout, loginViaStore and login), the dialogs' buttons the view model's.
 */

/** The account card's buttons: 24 "↻ Jetzt abgleichen", 25 "Abmelden", 26 "Überall abmelden", 27 "Über NEXA Shop anmelden". */
class AccountActions(private val viewModel: PlayerViewModel, private val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.viewModelScope.launch {
            // The launched block returns at once; the sync or login finishes later, inside the
            // view model's scope.
            when (kind.toInt()) {
                24 -> viewModel.syncNow()
                // Kinds 25 and 26 share one call, and only 26 passes true.
                25, 26 -> viewModel.sync.logout(kind.toInt() == 26)
                else -> viewModel.sync.loginViaStore()
            }
        }
        return Unit
    }
}

/** The account card's "Anmelden" (kind 1) with the user name and password as they stand at the click. */
class LoginAction(private val viewModel: PlayerViewModel, private val user: MutableState2, private val password: MutableState2, private val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        // Both states must hold non-null Strings; anything else makes the Kotlin cast throw.
        viewModel.login(user.value as String, password.value as String)
        return Unit
    }
}

/** A service linked to the account (GET /sync/links): its name, whether it is connected, and the account there. */
class LinkedAccount(@JvmField val name: String, @JvmField val connected: Boolean, @JvmField val detail: String?)

/** The PIN dialog's submit (0) and "OK" (1): the profile opens with the right PIN, which closes the dialog; a wrong one empties the field. */
class PinDialogActions(private val viewModel: PlayerViewModel, private val profile: Profile, private val pin: MutableState2, private val target: MutableState2, private val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        // The Boolean from switchProfile decides the outcome: true clears target, which closes the
        // dialog, and false resets the PIN field to the empty string.
        if (viewModel.switchProfile(profile, pin.value as String)) target.setValue(null) else pin.setValue("")
        return Unit
    }
}

/** The recording dialog's "Nexaplay im NEXA Shop" (0) and "Abspielen" (1): the recording app, or its store page while it is missing. */
class RecordingActions(private val viewModel: PlayerViewModel, private val context: Context, private val dismiss: ClickAction, private val kind: Byte) : ClickAction {
    /**
     * The kind is not checked, so both buttons call openFoxfin with a null argument and then
     * dismiss the dialog.
     */
    override fun invoke(): Any {
        viewModel.openFoxfin(context, null)
        dismiss.invoke()
        return Unit
    }
}

/** The recording dialog's "Verwalten" (kind 9): the dialog closes and the recordings' page opens. */
class ViewModelActions(private val viewModel: PlayerViewModel, private val navigate: ClickAction, private val dismiss: ClickAction, private val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        // The dialog is dismissed before the navigation runs.
        dismiss.invoke()
        navigate.invoke()
        return Unit
    }
}
