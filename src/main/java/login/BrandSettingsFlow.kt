/*
 * Emits a single Boolean telling whether the stored brand settings turn on passkey login.
 */
package login

import app.settings2.BrandSettingsRepository
import kotlinx.coroutines.flow.flow

class BrandSettingsFlow(
    private val brandSettingsRepository: BrandSettingsRepository,
) : ShowPasskeyLoginProvider {
    override fun invoke() = flow {
        // Null brandSettings yields false.
        emit(
            brandSettingsRepository.getSettings().brandSettings?.showLoginWithPasskey == true
        )
    }
}
