/*
 * Reports two-factor login as enabled only on the new-platform build and when brand settings turn
 * it on.
 */
package app.auth

import app.settings2.BrandSettingsRepository
import com.selvetia.data.configs.BuildConfigApp
import partner.gdpr.CuPartnerRepository

class TwoFactorLoginChecker(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val universalRepository: CuPartnerRepository
): Transformer {
    override suspend fun transform(): Boolean {
        if (!BuildConfigApp.IS_NEW_PLAT) return false

        // A null anywhere along this chain yields false.
        return brandSettingsRepository.getSettings().brandSettings?.features?.twoFALogin ?: false
    }
}
