/*
 * Loads the player's deposit limits as a cold flow and turns the response body into a map by
 * period with buildLimitsMap. The brand's deposit limit settings switch each period on or off.
 * Each collection makes a new limits call and a new settings read, and takes whatever currency
 * getUserShared holds at that moment.
 */
package app.pelrenix

import app.garririo.GarriRioApi
import app.mapper.buildLimitsMap
import app.settings2.BrandSettingsRepository
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Builds deposit limits from the player's deposit limits, the brand's deposit limit settings and
 * the current user's currency, as BetLimitsRepository does for bet limits.
 */
internal class DepositLimitsRepository(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : DepositLimitsSource {

    override fun invoke() = flow {
        val response = garriRioRepository.getLimits()
        // An unsuccessful response ends the flow with an APIError carrying the error body text,
        // before the settings are read.
        if (!response.isSuccessful) throw APIError(response.errorBody()?.string())
        val brandSettings = brandSettingsRepository.getSettings().brandSettings
        val depositLimitSettings = brandSettings?.features?.depositLimitSettings
        // A successful response with an empty body completes the flow without emitting.
        response.body()?.let {
            // Missing settings allow every period and turn player approval off. The annual limit
            // is hidden only when hideAnnualLimit is exactly true.
            emit(
                it.buildLimitsMap(
                    currencyShortName = getUserShared.value?.currencyShortName,
                    isAnnualLimitHidden = brandSettings?.hideAnnualLimit == true,
                    allowDailyLimit = depositLimitSettings?.dailyLimitEnabled ?: true,
                    allowWeeklyLimit = depositLimitSettings?.weeklyLimitEnabled ?: true,
                    allowMonthlyLimit = depositLimitSettings?.monthlyLimitEnabled ?: true,
                    allowYearlyLimit = depositLimitSettings?.annualLimitEnabled ?: true,
                    periodType = depositLimitSettings?.periodType,
                    requestPlayerApproval = depositLimitSettings?.requestPlayerApproval ?: false,
                    market = brandSettings?.market,
                )
            )
        }
    }
}
