package flavor

import app.fenvimex.FeatureFlags
import app.flags4.FlavorHelper

/**
 * What the build's flavor allows around sign-in.
 */
class FlavorManager(private val flavorHelper: FlavorHelper) {

    // Biometric sign-in is kept over a logout only where the flavor keeps it.
    fun isBiometricEnabled(): Boolean =
        FeatureFlags.isBiometricLoginEnabled() && flavorHelper.saveBiometricSignInAfterLogout()

    // A flavor that signs in with the password alone, without the choice of auth modes.
    fun isSpecialFlavor(): Boolean = !flavorHelper.hasAutoAuthModeOption()
}
