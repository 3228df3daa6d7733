package twofactor

import app.settings2.BrandSettingsRepository
import com.selvetia.data.configs.BuildConfigApp

/**
 * Whether the partner has two-factor login on. Only the new platform has it; missing settings or
 * features count as off.
 */
class TwoFactorAuthPartnerStateUseCase(private val brandSettingsRepository: BrandSettingsRepository) {
    suspend operator fun invoke(): Boolean {
        if (!BuildConfigApp.IS_NEW_PLAT) return false
        return brandSettingsRepository.getSettings().brandSettings?.features?.twoFALogin ?: false
    }
}
