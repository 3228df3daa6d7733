/*
 * Builds the sign-in mode choices for a chooser. Staying logged in is always offered, biometric
 * login only when the authenticator requires confirmation or allows device credentials, and
 * password login only when the flavor enables it. Each item's id is the AuthMode ordinal, and the
 * item matching the stored mode is marked default.
 */
package app.settings4

import app.biometric.BiometricAuthenticator
import app.flags4.FlavorHelper
import app.settings.model.ChooserItemEntity
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService

class AuthModeOptionsProvider(
    private val biometricManager: BiometricAuthenticator,
    private val sharedPrefs: SharedPrefs,
    private val flavorHelper: FlavorHelper,
) : ListProvider {

    override operator fun invoke(): List<ChooserItemEntity> {
        return buildAuthModeOptions()
    }

    private fun buildAuthModeOptions(): List<ChooserItemEntity> {
        // If the stored mode is one that is not added below, no item ends up marked default.
        val selectedValue = sharedPrefs.authMode
        // AUTO is added first and unconditionally, so the list is never empty and always starts
        // with it.
        val options = mutableListOf(
            ChooserItemEntity(
                id = AuthMode.AUTO.ordinal,
                name = TranslationsPrefService.account.stayLoggedIn,
                isDefault = selectedValue == AuthMode.AUTO
            ),
        )

        if (biometricManager.isConfirmationRequired() ||
            biometricManager.isDeviceCredentialAllowed()
        ) {
            options += ChooserItemEntity(
                id = AuthMode.BIOMETRIC.ordinal,
                name = TranslationsPrefService.account.loginWithBiometrics,
                isDefault = selectedValue == AuthMode.BIOMETRIC
            )
        }

        if (flavorHelper.isPasswordAuthModeEnabled()) {
            options += ChooserItemEntity(
                id = AuthMode.PASSWORD.ordinal,
                name = TranslationsPrefService.account.loginWithPassword,
                isDefault = selectedValue == AuthMode.PASSWORD
            )
        }

        return options
    }
}
