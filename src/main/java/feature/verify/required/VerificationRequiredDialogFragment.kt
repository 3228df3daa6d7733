/*
 * Shows a full-screen, non-cancelable dialog that blocks the screen until verification is no
 * longer needed, or until the user quits or logs out. Compose content collects the fragment-scoped
 * view model's state and seeds a dismiss flag from it. A LaunchedEffect watches that flag and
 * closes the dialog, then tells the dialog manager. The companion's show adds the fragment under a
 * fixed tag and skips adding it when a fragment with that tag is already present.
 */
package feature.verify.required

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import ui.button.TextButton
import com.selvetia.casino.feature.verify.required.ForceVerificationViewModel
import com.selvetia.casino.feature.verify.required.HiltVerifyRequiredFragment
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import ui.datepicker.showContextDialog
import app.dialog.ui.showLogoutConfirmation
import app.dialogs.DialogManager
import app.promo.AppColors
import app.resources.StyleIds
import theme.AppTheme
import app.util4.finishActivity

/**
 * Full-screen, non-cancelable dialog asking the user to complete verification.
 * The user can continue the verification, quit the app or log out.
 */
class VerificationRequiredDialogFragment : HiltVerifyRequiredFragment() {

    private val viewModel: ForceVerificationViewModel by viewModels()

    /**
     * Must be assigned before the dialog closes itself, because dismissDialog reads it and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var dialogManager: DialogManager

    @Composable
    override fun RenderContent() {
        val screenState by viewModel.uiState.collectAsState(viewModel.initialState)
        // Seeded once from the first collected state: true when verification is not required.
        // Because remember has no keys, later state emissions do not change it; only onDismiss
        // does.
        val needsVerificationState = remember { mutableStateOf(!screenState.isVerificationRequired) }
        val needsVerification by needsVerificationState

        // Runs on the first composition and again whenever the flag changes. For example, if the
        // initial state has isVerificationRequired = false, the flag starts true and the dialog
        // closes at once.
        LaunchedEffect(needsVerification) {
            if (needsVerificationState.value) {
                dismissDialog()
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted content with fill = false takes at most the height left over, so the
            // logout button below it stays on screen.
            ForceVerificationPopupScreen(
                screenState,
                modifier = Modifier.fillMaxHeight().weight(1f, fill = false),
                onDismiss = {
                    needsVerificationState.value = true
                },
                onConfirm = {
                    showQuitDialog()
                }
            )
            LogOutButton { confirmLogout() }
        }
    }

    private fun confirmLogout() {
        // Checks that the fragment is attached first, because requireContext throws when there is
        // no context.
        if (isAdded && context != null) {
            showLogoutConfirmation(requireContext()) {
                logoutUserNow()
            }
        }
    }

    private fun logoutUserNow() {
        UserState.logoutUser(true)
    }

    @Composable
    private fun LogOutButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
        TextButton(
            text = TranslationsPrefService.general.logout,
            modifier = modifier.padding(bottom = AppColors.bottomSpacing()),
            textStyle = AppTheme.typography.buttonText,
            color = AppTheme.colors.buttonText,
            alignment = Arrangement.Center,
            onClick = onClick
        )
    }

    /**
     * Closes the fragment before notifying the manager, so the manager sees this dialog as already
     * closed.
     */
    private fun dismissDialog() {
        dismiss()
        dialogManager.onDialogClosed()
    }

    private fun showQuitDialog() {
        // When the fragment is detached and context is null, no quit prompt is shown.
        context
            ?.showContextDialog(
                title = TranslationsPrefService.sportTranslations.quitAppDialogTitle,
                positiveText = TranslationsPrefService.general.yesButton,
                negativeText = TranslationsPrefService.general.cancelButton,
                positiveButtonAction = { onQuitConfirmed(it) },
                negativeButtonAction = { dismissQuitDialog(it) }
            )
    }

    private fun onQuitConfirmed(dialogInterface: DialogInterface) {
        // Ends the hosting activity.
        context.finishActivity()
    }

    private fun dismissQuitDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls run in onCreate, before DialogFragment builds its dialog, so the frameless
        // full-screen style applies. With isCancelable false, back presses and outside taps do not
        // dismiss it.
        setStyle(STYLE_NO_FRAME, StyleIds.FullScreenDialog)
        isCancelable = false
    }

    companion object {
        /**
         * Shows the [VerificationRequiredDialogFragment] instance using the provided [FragmentManager].
         *
         * @param fragmentManager The FragmentManager to display the dialog in.
         */
        fun show(fragmentManager: FragmentManager) {
            val tag = "VerificationRequiredDialogFragment"
            // Looks up an existing instance by the fixed tag, so repeated calls add at most one
            // dialog when the earlier one is already in the manager.
            val existingFragment = fragmentManager.findFragmentByTag(tag)

            if (existingFragment == null) {
                val fragment = VerificationRequiredDialogFragment()
                fragment.show(fragmentManager, tag)
            }
        }
    }
}
