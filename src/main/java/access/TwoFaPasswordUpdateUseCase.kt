package access

import app.settings.BrandSettingsRepository

class TwoFaPasswordUpdateUseCase(
    private val brandSettingsRepository: BrandSettingsRepository,
) : OnCancelCallback {

    override suspend fun isTwoFaForPasswordUpdateEnabled(): Boolean {
        val settings = brandSettingsRepository.getSettings(true)
        // Absent brand settings or features are treated as the flag being off.
        return settings.brandSettings?.features?.twoFAForPasswordUpdate ?: false
    }
}
