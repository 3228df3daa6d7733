/*
 * Loads limit history through GarriRioApi and turns it into a map keyed by RGLimitTimeType, using
 * the shared user's currency and the brand's loss-limit settings. All of this runs inside a cold
 * flow, so the settings and the current user value are read at collection time, not when the
 * object is built.
 */
package app.pelrenix

import app.settings2.BrandSettingsRepository
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.mapper.buildLimitsMap
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import app.garririo.GarriRioApi

class LossLimitsUseCase(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : LossLimitsContract {

    override fun invoke(): Flow<Map<RGLimitTimeType, RGLimitsEntity>> {
        return flow {
            val w = garriRioRepository.getLimitHistory()
            // A failed response throws APIError with the error body text. On success the value
            // here is discarded and the body is read again below.
            if (w.isSuccessful) w.body() else throw APIError(w.errorBody()?.string())
            val response = w.body()
            val brandSettings = brandSettingsRepository.settings.brandSettings
            val lossLimitSettings = brandSettings?.features?.lossLimitSettings
            // A successful response with an empty body emits nothing, and the flow completes.
            if (response != null) {
                // With no settings, every period is allowed and no approval is requested. The
                // annual limit is hidden only when its flag is explicitly true.
                emit(
                    response.buildLimitsMap(
                        currencyShortName = getUserShared.value?.currencyShortName,
                        isAnnualLimitHidden = brandSettingsRepository.settings.brandSettings?.hideAnnualLimit == true,
                        allowDailyLimit = lossLimitSettings?.dailyLimitEnabled ?: true,
                        allowWeeklyLimit = lossLimitSettings?.weeklyLimitEnabled ?: true,
                        allowMonthlyLimit = lossLimitSettings?.monthlyLimitEnabled ?: true,
                        allowYearlyLimit = lossLimitSettings?.annualLimitEnabled ?: true,
                        periodType = lossLimitSettings?.periodType,
                        requestPlayerApproval = lossLimitSettings?.requestPlayerApproval ?: false,
                    ),
                )
            }
        }
    }
}
