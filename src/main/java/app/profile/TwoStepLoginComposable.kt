/*
 * Shows the two-step login destination, choosing by BuildConfigApp.TWO_STEP_LOGIN between an email
 * web view and an in-app email code screen. Only the in-app branch uses PersonalInfoViewModel,
 * resetting its state once the email is verified. The web view receives nothing but onBack.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.zalvovik.identify.EmailWebViewScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import email.VerifyEmailScreen

@OptIn(ExperimentalAnimationApi::class)
class TwoStepLoginComposable(
    private val onBack: () -> Unit,
    private val model: PersonalInfoViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The choice depends only on this flag, and the entry arguments go unused.
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            // This path never calls model.resetState(), so any model state is left as it was.
            EmailWebViewScreen(onBack = onBack)
        } else {
            // Once verified, this navigates back first and then calls model.resetState().
            VerifyEmailScreen(
                subtitle = TranslationsPrefService.account.verificationCodeSentToEmail,
                onVerified = {
                    onBack()
                    model.resetState()
                }
            )
        }

    }
}
