/*
 * Reports whether two-factor authentication for password updates is enabled, reading settings via
 * getSettings(true) and defaulting to false on missing levels.
 */
package access

import app.settings2.BrandSettingsRepository

class TwoFaPasswordUpdateUseCase(
    private val brandSettingsRepository: BrandSettingsRepository,
) : OnCancelCallback {

    override suspend fun isEnabled(): Boolean {
        val settings = brandSettingsRepository.getSettings(true)
        return settings.brandSettings?.features?.twoFAForPasswordUpdate ?: false
    }
}
