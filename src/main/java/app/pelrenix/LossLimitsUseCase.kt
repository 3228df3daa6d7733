package app.pelrenix

import app.settings2.BrandSettingsRepository
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.mapper.GarriRioMapper
import app.garririo.GarriRioApi

class LossLimitsUseCase(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : LossLimitsContract {

    override fun invoke(): Flow<Map<GarriRioPeriodEnum, LossLimitHistoryUiDataItem>?> {
        return flow {
            val w = garriRioRepository.getLimitHistory()
            // A failed response ends the flow with APIError carrying the error body text, so brand
            // settings are never read.
            if (w.isSuccessful) w.body() else throw APIError(w.errorBody()?.string())
            val response = w.body()
            val brandSettings = brandSettingsRepository.settings().brandSettings
            val lossLimitSettings = brandSettings?.features?.lossLimitSettings
            // A successful response with an empty body emits nothing, so collectors see the flow
            // complete without a value.
            if (response != null) {
                // When brand or loss limit settings are absent, every period counts as enabled and
                // player approval is not required.
                emit(
                    GarriRioMapper.toLossLimitHistory(
                        data = response,
                        sign = getUserShared.value?.currencyShortName,
                        hideAnnualLimits = brandSettingsRepository.settings().brandSettings?.hideAnnualLimit == true,
                        isDailyEnabled = lossLimitSettings?.dailyLimitEnabled ?: true,
                        isWeeklyEnabled = lossLimitSettings?.weeklyLimitEnabled ?: true,
                        isMonthlyEnabled = lossLimitSettings?.monthlyLimitEnabled ?: true,
                        isAnnualEnabled = lossLimitSettings?.annualLimitEnabled ?: true,
                        periodType = lossLimitSettings?.periodType,
                        isApproveRequired = lossLimitSettings?.requestPlayerApproval ?: false,
                    ),
                )
            }
        }
    }
}
