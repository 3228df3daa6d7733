/*
 * Saves a player's per-period limits through setDepositLimit and turns the server's reply into a
 * flow of limits keyed by period. setLimits packs the day, week, month and year entries with the
 * password into one request and sends it when the flow is collected. A successful body is then
 * mapped using the user's currency and the brand's annual-limit flag.
 */
package app.pelrenix

import app.mapper.buildLimitsMap
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.LimitModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSetLimitsResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LimitsUpdater(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : LimitsUpdateContract {

    override fun setLimits(
        limits: Map<RGLimitTimeType, Double?>,
        password: String,
    ): Flow<Map<RGLimitTimeType, RGLimitsEntity>> {
        return flow {
            // A missing key or null value leaves that period's limit null in the request; only
            // Day=50.0 sends limit1Day alone.
            val setLimitRequest = SetLimitRequest(
                password = password,
                limit1Day = limits[RGLimitTimeType.Day]?.let { LimitModel(it) },
                limit7Days = limits[RGLimitTimeType.Week]?.let { LimitModel(it) },
                limit30Days = limits[RGLimitTimeType.Month]?.let { LimitModel(it) },
                limitAnnual = limits[RGLimitTimeType.Year]?.let { LimitModel(it) },
            )

            // The request goes out on every collection of the returned flow, not when setLimits is
            // called.
            val response = garriRioRepository.setDepositLimit(setLimitRequest)
            if (response.isSuccessful) {
                // Nothing is emitted when the body is missing
                val setLimitsResponse = response.body() as CDSetLimitsResponse? ?: return@flow
                val currencyShortName = getUserShared.value?.currencyShortName
                val isAnnualLimitHidden = brandSettingsRepository.settings.brandSettings?.hideAnnualLimit == true

                // Only the currency and the annual-limit flag are passed, so the other
                // buildLimitsMap options keep their declared defaults.
                val formattedLimits = setLimitsResponse.buildLimitsMap(
                    currencyShortName = currencyShortName,
                    isAnnualLimitHidden = isAnnualLimitHidden
                )

                emit(formattedLimits)
            } else {
                // An unsuccessful response throws an APIError with the error body text, or null
                // when there is no body, so collectors see the failure as an exception.
                throw APIError(response.errorBody()?.string())
            }
        }
    }
}
