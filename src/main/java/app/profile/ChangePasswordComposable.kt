/*
 * Shows the change-password destination, choosing on each composition between a bare Header and
 * the full ChangePasswordScreen according to showLegacy. onStateChange reports which branch was
 * shown: false for the Header and true for the full screen. The header's back action, the screen's
 * close action and the success path all lead to the same onBack.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.changepass.ui.ChangePasswordScreen
import app.consent2.AppDialogManager
import auth.header.Header
import com.selvetia.data.prefs.TranslationsPrefService

@OptIn(ExperimentalAnimationApi::class)
class ChangePasswordComposable(
    private val showLegacy: Boolean,
    private val onStateChange: (Boolean) -> Unit,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        if (showLegacy) {
            // onStateChange is called during composition, so it runs again on every recomposition
            // of this destination, not just once.
            onStateChange(false)
            Header(
                onBack = onBack,
            )
        } else {
            onStateChange(true)
            ChangePasswordScreen(
                onClose = onBack,
                onSuccess = {
                    AppDialogManager.showMessage(TranslationsPrefService.changePassword.passwordChanged)
                    onBack()
                }
            )
        }
    }
}
