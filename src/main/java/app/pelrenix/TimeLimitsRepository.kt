/*
 * Reads the player's current time limits and maps them with the brand's time limit settings, on
 * new-platform builds only. Other builds fail with NotSupportByCUException when the flow is
 * collected.
 */
package app.pelrenix

import app.mapping.TimeLimitMapper
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow

internal class TimeLimitsRepository(
    private val cdRepository: GarriRioApi,
    private val brandSettingsRepository: BrandSettingsRepository,
) : GetTimeLimitsUseCase {
    /**
     * Reads current time limits from getAlraDorSettings and maps them with the brand's time
     * limit flags.
     */
    override fun invoke() =
        flow {
            if (!BuildConfigApp.IS_NEW_PLAT) {
                throw NotSupportByCUException()
            } else {
                // The limits are fetched before brand settings, so a failing fetch ends the flow
                // without reading the settings.
                val response = cdRepository.getAlraDorSettings()
                val brandSetting = brandSettingsRepository.getSettings().brandSettings
                val timeLimitSettings = brandSetting?.features?.timeLimitSettings

                // Each per-period switch defaults to enabled and player approval defaults to off,
                // so with no timeLimitSettings all four period flags are true.
                val entity = TimeLimitMapper(
                    yearLimitHidden = brandSettingsRepository.getSettings().brandSettings?.hideAnnualLimit == true,
                    limit1DayOn = timeLimitSettings?.dailyLimitEnabled ?: true,
                    limit7DaysOn = timeLimitSettings?.weeklyLimitEnabled ?: true,
                    limit30DaysOn = timeLimitSettings?.monthlyLimitEnabled ?: true,
                    limit1YearOn = timeLimitSettings?.annualLimitEnabled ?: true,
                    operatorLimitOn = timeLimitSettings?.requestPlayerApproval ?: false,
                    periodType = timeLimitSettings?.periodType
                ).toEntities(response)

                emit(entity)
            }
        }
}
