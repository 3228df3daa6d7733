/*
 * Saves play-time limits for each period and returns the updated limits as mapped entities, on
 * new-platform builds only. The given map becomes a request, the request is sent, and the response
 * is mapped using the brand's annual-limit and player-approval flags.
 */
package app.pelrenix

import app.mapping.TimeLimitMapper
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetTimeLimitRequest
import kotlinx.coroutines.flow.flow

internal class SetTimeLimitsRepository(
    private val cdRepository: GarriRioApi,
    private val brandSettingsRepository: BrandSettingsRepository,
) : SetTimeLimitsUseCase {

    override fun setTimeLimits(limits: Map<RGLimitTimeType, Int>, password: String) =
        flow {
            // On other builds, collecting the flow throws NotSupportByCUException before any
            // request is made.
            if (!BuildConfigApp.IS_NEW_PLAT) {
                throw NotSupportByCUException()
            } else {
                // A period missing from the map stays null in the request; for example, {Day: 60}
                // sets only limit1Day, with playLimit 60.
                val dayLimit = limits[RGLimitTimeType.Day]?.let { SetTimeLimitRequest.LimitModel(playLimit = it) }
                val weekLimit = limits[RGLimitTimeType.Week]?.let { SetTimeLimitRequest.LimitModel(playLimit = it) }
                val monthLimit = limits[RGLimitTimeType.Month]?.let { SetTimeLimitRequest.LimitModel(playLimit = it) }
                val yearLimit = limits[RGLimitTimeType.Year]?.let { SetTimeLimitRequest.LimitModel(playLimit = it) }
                val request = SetTimeLimitRequest(
                    password = password,
                    limit7Days = weekLimit,
                    limit30Days = monthLimit,
                    limit1Day = dayLimit,
                    limitAnnual = yearLimit
                )
                val response = cdRepository.setTimeLimit(request)

                val brandSetting = brandSettingsRepository.getSettings().brandSettings
                val requestPlayerApproval = brandSetting
                    ?.features?.timeLimitSettings?.requestPlayerApproval

                // Only the annual-limit and approval flags are passed here, and each one becomes
                // false when it is missing.
                val entity = TimeLimitMapper(
                    yearLimitHidden = brandSetting?.hideAnnualLimit == true,
                    operatorLimitOn = requestPlayerApproval == true
                ).toEntities(response)
                emit(entity)
            }
        }
}
