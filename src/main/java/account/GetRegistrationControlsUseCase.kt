/*
 * Turns each control of the one-click registration tree, fetched in the saved language, into a
 * registration page. Each page's form is shaped by the brand settings, and its button starts in
 * the register state. The settings are read once for each call and shared by every page.
 */
package account

import app.data.configuration.ControlRepository
import app.mapper3.toFormInputType
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.RegisterButtonState
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.data.prefs.SharedPrefs

/** The one-click registration form's pages, one a control of the one-click controls tree. */
class GetRegistrationControlsUseCase(
    private val controlRepository: ControlRepository,
    private val settingsRepository: BrandSettingsRepository,
    private val prefs: SharedPrefs,
) {
    suspend operator fun invoke(activityName: String): List<RegistrationPageData> {
        // A missing brandSettings leaves verification and market null and autoCapitalized false,
        // instead of failing.
        val settings = settingsRepository.getSettings().brandSettings
        // An empty controls list gives an empty page list.
        return controlRepository.getOneClickRegistration(prefs.languageCode).map { control ->
            RegistrationPageData(
                form = control.toFormInputType(
                    registrationVerification = settings?.registrationVerification,
                    autoCapitalized = settings?.autoCapitalized == true,
                    marketCountryId = settings?.market,
                ),
                buttonState = RegisterButtonState.REGISTER,
            )
        }
    }
}
