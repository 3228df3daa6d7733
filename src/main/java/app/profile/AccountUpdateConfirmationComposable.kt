/*
 * Shows a screen where the user picks how to confirm an account update, then sends that
 * verification through the shared PersonalInfoViewModel and opens the matching code-entry route.
 * The class is itself a composable function of an AnimatedContentScope and a NavBackStackEntry,
 * the shape of an animated navigation destination's content, and it reads neither argument. A
 * selection navigates first, then requests the verification, and then resets the model state.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import account.verification.ChooseVerificationSrTypeScreen

@OptIn(ExperimentalAnimationApi::class)
class AccountUpdateConfirmationComposable(
    private val model: PersonalInfoViewModel,
    private val controller: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // Each type is offered only when the account has that contact.
        ChooseVerificationSrTypeScreen(
            title = TranslationsPrefService.account.accountUpdateConfirmationText,
            descriptionText = TranslationsPrefService.account.confirmationText,
            isMobileNumberConfirmed = !model.mobileNumber.isNullOrEmpty(),
            isEmailEnabled = !model.email.isNullOrEmpty(),
            onTypeSelected = { verificationType ->

                if (verificationType == VerificationType.Email) {
                    // Navigation is requested before sendVerification, and the mobile branch below
                    // keeps the same order.
                    controller.navigate(ProfileMenuRoute.UpdateVerifyEmailRoute.route)
                    model.sendVerification(verificationType)
                } else if (verificationType == VerificationType.MobileNumber) {
                    // Any other VerificationType value neither navigates nor sends, but resetState
                    // still runs for it.
                    controller.navigate(ProfileMenuRoute.UpdateVerifyMobileRoute.route)
                    model.sendVerification(verificationType)
                }
                model.resetState()
            }
        )

    }
}
