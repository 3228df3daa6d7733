package app.flags4

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapts FlavorHelper to FeatureFlags. Every property is a getter, so each access re-reads the
 * flag and the current user value.
 */
class VerificationFlavorHelper(
    private val flavorHelper: FlavorHelper,
    private val userShared: StateFlow<UserShared?>
) : FeatureFlags {

    override val isSportsEnabled: Boolean
        get() = flavorHelper.isStartDestinationMobileVerification()

    override val isLiveEnabled: Boolean
        get() = flavorHelper.saveBiometricSignInAfterLogout()

    override val isCasinoEnabled: Boolean
        get() = if (flavorHelper.showOcrVerificationButton()) {
            // A null user yields false; true only when a user is present and not
            // document-verified.
            val user = userShared.value
            user != null && !user.isDocumentVerified()
        } else {
            false
        }

    override val isPromoEnabled: Boolean
        get() = flavorHelper.hasSelriTia()

    override val isBetEnabled: Boolean
        get() = flavorHelper.launchPaymentActivity()
}
