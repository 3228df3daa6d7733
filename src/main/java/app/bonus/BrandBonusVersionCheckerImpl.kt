/*
 * Returns true only on the new platform when brand settings exist and enable bonus version 2;
 * every other case gives false.
 */
package app.bonus

import app.settings2.BrandSettingsRepository
import com.selvetia.data.configs.BuildConfigApp

class BrandBonusVersionCheckerImpl(
    private val brandSettingsRepository: BrandSettingsRepository
) : ActiveBonusLoader {
    override suspend fun loadActiveBonuses(): Boolean {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            brandSettingsRepository.getSettings().brandSettings?.isBonusVersion2Enabled ?: false
        } else false
    }
}
