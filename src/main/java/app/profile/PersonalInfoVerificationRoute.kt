package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import verify.mobile.VerifyMobileScreen

class PersonalInfoVerificationRoute(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        // The subtitle is the account's "code sent to your mobile" text.
        val mobile = TranslationsPrefService.account.verificationCodeSentToMobile
        // On dismissal (back, or a verified code) the model is notified, the screen closes, then
        // state resets.
        VerifyMobileScreen(
            subtitle = mobile,
            onDismiss = {
                model.onSmsValidationEvent()
                onBack()
                model.resetState()
            }
        )
    }

}
