/*
 * Connects the first screen of the account closure flow to the shared view model and the flow's
 * inner nav controller. Changes to the reason and to the agreement switch go to model.updateState,
 * and AccountClosureScreen then redraws from whatever state comes back through uiState. Confirming
 * either shows a dialog or moves to the verification type destination, depending on whether any
 * contact channel is known.
 */
package accountclosure

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel
import com.selvetia.casino.routing.AccountClosureRoute
import com.selvetia.data.prefs.TranslationsPrefService
import o40.ChooserItem
import ui.datepicker.showContextDialog

/**
 * Home composable for the account closure flow.
 */
class AccountClosureHomeContent(
    private val uiState: State<AccountClosureState>,
    private val context: Context,
    private val navController: NavHostController,
    private val model: AccountClosureViewModel
) {
    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        AccountClosureScreen(
            state = uiState.value,
            onConfirm = { onVerifyClick() },
            onReasonSelected = { onReasonSelected(model, it) },
            onAgreeToggle = { onCheckedChanged(model, it) }
        )
    }

    private fun onVerifyClick() {
        when {
            // The dialog appears only when both the email and the mobile number are null or empty;
            // with email "" and a non-empty mobile number, the flow still navigates.
            uiState.value.email.isNullOrEmpty() && uiState.value.mobileNumber.isNullOrEmpty() -> {
                // The dialog's OK button only dismisses it, so the user stays on this screen.
                context.showContextDialog(
                    message = TranslationsPrefService.account.confirmationCodeNoChannel,
                    positiveText = TranslationsPrefService.general.okButton,
                    positiveButtonAction = { it.dismiss() }
                )
            }

            else -> {
                navController.navigate(AccountClosureRoute.AccountClosureVerificationTypeRoute.route)
            }
        }
    }

    private fun onReasonSelected(model: AccountClosureViewModel, item: ChooserItem) {
        // The id of this item is what VerificationCodeContent later passes as reasonId when it
        // deletes the account.
        model.updateState(selectedChooserItem = item)
    }

    private fun onCheckedChanged(model: AccountClosureViewModel, checked: Boolean) {
        model.updateState(isAgreeSwitcher = checked)
    }
}
