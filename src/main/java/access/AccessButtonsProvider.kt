/*
 * Turns the brand settings' mobile buttons value into an auth button type.
 */
package access

import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.authentication.AuthButtonType

class AccessButtonsProvider(private val brandSettingsRepository: BrandSettingsRepository) :
    OnRefreshCallback {

    override suspend fun getAuthButtonType(): AuthButtonType {

        // A missing level anywhere in this chain gives null, and that null is still passed to
        // getByType.
        val mobileButtonsDisplayed =
            brandSettingsRepository.getSettings().brandSettings?.accessButtons?.mobileButtonsDisplayed?.value

        return AuthButtonType.getByType(mobileButtonsDisplayed)
    }
}
