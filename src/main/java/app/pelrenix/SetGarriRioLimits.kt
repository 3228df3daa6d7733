/*
 * Turns a map of amounts per time type into a limit request, sends it with the password, and emits
 * the returned limits as a map. The map is built with the current user's currency and the brand's
 * annual-limit flag.
 */
package app.pelrenix

import app.mapper.buildLimitsMap
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.LimitModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SetGarriRioLimits(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository
) : SetLimitsUseCase {
    override fun setLimits(limits: Map<RGLimitTimeType, Double>, password: String) = flow {
        // Only types present in the map get a LimitModel; absent keys stay null. For example,
        // {Day=50.0} fills limit1Day alone. Week maps to limit7Days and Month to limit30Days.
        val setLimitsRequest = SetLimitRequest(
            password,
            limit7Days = limits[RGLimitTimeType.Week]?.let { LimitModel(it) },
            limit30Days = limits[RGLimitTimeType.Month]?.let { LimitModel(it) },
            limit1Day = limits[RGLimitTimeType.Day]?.let { LimitModel(it) },
            limitAnnual = limits[RGLimitTimeType.Year]?.let { LimitModel(it) },
        )

        val response = garriRioRepository.updateLimit(setLimitsRequest)
        // A failed response throws with the error-body text before anything is emitted.
        if (!response.isSuccessful) {
            throw APIError(response.errorBody()?.string())
        }
        // A successful response with no body ends the flow without an emission.
        response.body()
            ?.let {
                emit(
                    it.buildLimitsMap(
                        getUserShared.value?.currencyShortName,
                        brandSettingsRepository.getSettings().brandSettings?.hideAnnualLimit == true
                    )
                )
            }
    }
}
