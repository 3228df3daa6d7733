package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.enums.VerificationType
import verify.mobile.UpdateVerifyMobileScreen

/**
 * Verification destination for mobile numbers. It mirrors the email update screen but uses the
 * mobile verification type.
 */
@OptIn(ExperimentalAnimationApi::class)
class MobileUpdateComposable(
    private val model: PersonalInfoViewModel
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // onSendCode requests a MobileNumber verification. onMobileEntered passes the entered
        // value to sendVerificationCode.
        UpdateVerifyMobileScreen(
            onSendCode = {
                model.sendVerification(VerificationType.MobileNumber)
            },
            onMobileEntered = {
                model.sendVerificationCode(it)

            }
        )
    }
}
