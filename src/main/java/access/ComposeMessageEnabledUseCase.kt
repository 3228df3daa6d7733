/*
 * Reports whether the brand enables compose-message, reading settings via getSettings(true) and
 * returning false when any level is missing.
 */
package access

import app.settings2.BrandSettingsRepository

class ComposeMessageEnabledUseCase(
    private val brandSettingsRepository: BrandSettingsRepository,
) : OnErrorCallback {

    override suspend fun isComposeMessageEnabled(): Boolean {
        val settings = brandSettingsRepository.getSettings(true)
        return settings.brandSettings?.features?.enableComposeMessage ?: false
    }
}
