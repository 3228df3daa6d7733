/*
 * Answers FeatureFlags by forwarding each query to one FlavorHelper flag, and for isCasinoEnabled
 * also checks the current user held in a StateFlow.
 */
package app.flags4

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapts FlavorHelper to FeatureFlags. Each call re-reads the flag and the current user value.
 */
class VerificationFlavorHelper(
    private val flavorHelper: FlavorHelper,
    private val userShared: StateFlow<UserShared?>
) : FeatureFlags {

    override fun isSportsEnabled(): Boolean = flavorHelper.isStartDestinationMobileVerification()

    override fun isLiveEnabled(): Boolean = flavorHelper.saveBiometricSignInAfterLogout()

    /**
     * True only when showOcrVerificationButton is true and a user is present whose
     * isDocumentVerified is false; a null user gives false.
     */
    override fun isCasinoEnabled(): Boolean = if (flavorHelper.showOcrVerificationButton()) {
            val user = userShared.value
            user != null && !user.isDocumentVerified
        } else {
            false
        }

    override fun isPromoEnabled(): Boolean = flavorHelper.hasSelriTia()

    override fun isBetEnabled(): Boolean = flavorHelper.launchPaymentActivity()
}
