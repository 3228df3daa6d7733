/*
 * Lets the user pick a quick-login mode (stay logged in, biometrics or password) and stores it in
 * SharedPrefs.authMode. The companion show() adds one instance under the class-name tag and passes
 * in an OK callback. onCreate stores the default AUTO, and it dismisses at once when the flavor
 * offers auto mode and no alternative login exists. While the dialog is shown, radio clicks only
 * change authModeState, which recomposes the selection. The OK button writes the chosen mode,
 * dismisses the dialog and then runs the callback.
 */
package authentication.loginoption

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentManager
import app.biometric.BiometricAuthenticator
import app.dialog.ui.ComposeDialogFragment
import app.flags4.FlavorHelper
import app.promo.AppColors
import app.ui.components.BaseCard
import ui.components.radiobutton.RadioButtonItem
import app.ui.button.DialogButton
import app.ui.dividers.divider
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import javax.inject.Inject
import ui.chips.DialogSubTitleText
import ui.chips.DialogTitleText

class LoginOptionsDialogFragment : ComposeDialogFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var biometricManager: BiometricAuthenticator

    @Inject
    lateinit var flavorHelper: FlavorHelper

    /**
     * Set only through newInstance; the no-op default means OK still works when no callback was
     * given.
     */
    private var onOkButton: () -> Unit = {}
    /**
     * Compose state holding the pending choice, so reading it in renderContent makes the radio
     * selection recompose. It starts at AUTO, so stay logged in is preselected.
     */
    private val authModeState: MutableState<AuthMode> = mutableStateOf(AuthMode.AUTO)
    /**
     * Starts false, so both the fragment and the Compose Dialog ignore back press and outside
     * taps, leaving OK as the way to close.
     */
    private var cancelable: Boolean = false
    private val authMode: AuthMode
        get() = authModeState.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // authModeState is still AUTO here, so each creation writes AUTO to prefs before the user
        // makes any choice.
        sharedPrefs.authMode = authMode
        // If the flavor allows it and no alternative login option is available, apply auto login and close.
        if (flavorHelper.hasAutoAuthModeOption() && !hasAlternativeLogin()) {
            // applyAuthMode also dismisses, so the options are never shown and onOkButton is not
            // called on this path.
            applyAuthMode(AuthMode.AUTO)
        }
    }

    @Composable
    override fun RenderContent() {
        // Applies the same flag to the fragment that DialogProperties applies to the Compose
        // Dialog, keeping both layers consistent.
        setCancelable(cancelable)

        renderContent()
    }

    @Composable
    private fun renderContent() {
        Dialog(
            onDismissRequest = { dismiss() },
            properties = DialogProperties(
                dismissOnBackPress = cancelable,
                dismissOnClickOutside = cancelable,
            ),
        ) {
            BaseCard(
                Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppColors.spacingLarge),
                ) {
                    titleText()

                    subTitleText()

                    // Always visible as default option
                    optionRadio(
                        text = TranslationsPrefService.account.stayLoggedIn,
                        selected = authMode == AuthMode.AUTO,
                        onClick = { setAuthMode(AuthMode.AUTO) },
                    )

                    // Uses the same check as onCreate. When it is false, only stay logged in and,
                    // if the flavor enables it, password remain.
                    if (hasAlternativeLogin()) {
                        divider()

                        // Shown only when biometric login is available
                        optionRadio(
                            text = TranslationsPrefService.account.loginWithBiometrics,
                            selected = authMode == AuthMode.BIOMETRIC,
                            onClick = { setAuthMode(AuthMode.BIOMETRIC) },
                        )
                    }

                    // Shown only when the flavor enables password login
                    if (flavorHelper.isPasswordAuthModeEnabled()) {
                        divider()

                        optionRadio(
                            text = TranslationsPrefService.account.loginWithPassword,
                            selected = authMode == AuthMode.PASSWORD,
                            onClick = { setAuthMode(AuthMode.PASSWORD) },
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = AppColors.spacingMedium,
                            ),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // Writes the selected mode and dismisses before onOkButton runs, so the
                        // callback sees the new prefs value. For example, picking password and
                        // then OK stores PASSWORD.
                        DialogButton(
                            text = TranslationsPrefService.general.okButton,
                            onClick = {
                                applyAuthMode(authMode)
                                onOkButton()
                            },
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun titleText() {
        DialogTitleText(
            text = TranslationsPrefService.account.quickLogin,
            modifier = Modifier
                .padding(vertical = AppColors.spacingMedium),
        )
    }

    @Composable
    private fun subTitleText() {
        DialogSubTitleText(
            text = TranslationsPrefService.account.quickLoginHint,
            modifier = Modifier
                .padding(vertical = AppColors.spacingMedium),
        )
    }

    /**
     * Wrapper so all options share one RadioButtonItem setup. The defaults are unselected and a
     * no-op click.
     */
    @Composable
    private fun optionRadio(
        text: String,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        RadioButtonItem(
            modifier = modifier,
            label = text,
            selected = selected,
            onClick = onClick,
        )
    }

    /**
     * True when the biometric manager requires confirmation or allows device credentials. Either
     * case counts as an alternative to AUTO.
     */
    private fun hasAlternativeLogin(): Boolean {
        return biometricManager.isConfirmationRequired() ||
                biometricManager.isDeviceCredentialAllowed()
    }

    /**
     * Persists the mode and closes the dialog. Shared by the automatic path in onCreate and the OK
     * button.
     */
    private fun applyAuthMode(option: AuthMode) {
        sharedPrefs.authMode = option
        dismiss()
    }

    /**
     * Only updates the pending state; nothing is stored until OK.
     */
    private fun setAuthMode(mode: AuthMode) {
        authModeState.value = mode
    }

    companion object {

        /**
         * Private, so callers must go through show(), which checks for an existing dialog first.
         */
        private fun newInstance(
            onOkButton: () -> Unit,
        ): LoginOptionsDialogFragment {
            return LoginOptionsDialogFragment().apply {
                this.onOkButton = onOkButton
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            onOkButton: () -> Unit,
        ) {
            // Uses the same tag that show() passes below. If a fragment with that tag is already
            // attached, the call returns instead of stacking a second dialog.
            if (fragmentManager.findFragmentByTag(LoginOptionsDialogFragment::class.java.simpleName) != null) {
                return
            }

            newInstance(
                onOkButton = onOkButton,
            ).show(
                fragmentManager,
                LoginOptionsDialogFragment::class.java.simpleName,
            )
        }
    }
}
