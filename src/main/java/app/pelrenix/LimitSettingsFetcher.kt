/*
 * Turns a limit-enable call to the GarriRioApi into a flow of responsible-gaming limits keyed by
 * period. fetchLimits sends the limitation type, period type and approval flag, then picks the
 * brand's settings block for that limitation type. It passes those settings and the user's
 * currency into buildLimitsMap. Nothing runs until the flow is collected, and each collection
 * repeats the network call.
 */
package app.pelrenix

import app.mapper.buildLimitsMap
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSetLimitsResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LimitSettingsFetcher(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : LimitSettingsSource {

    override suspend fun fetchLimits(
        limitationType: Int,
        periodType: Int,
        playerApprove: Boolean,
    ): Flow<Map<RGLimitTimeType, RGLimitsEntity>?> = flow {
        val response = garriRioRepository.setLimitEnabled(limitationType, periodType, playerApprove)
        // Brand settings are read after the call returns, so the mapping uses whatever settings
        // are current at that moment.
        val settings = brandSettingsRepository.settings.brandSettings

        // Only Deposit, BetLimit, LossLimit and TimeLimit pick a settings block. Any other code,
        // or missing brand features, leaves limitSettings null, which below allows every period
        // and turns player approval off.
        val limitSettings = when (LimitationType.fromInt(limitationType)) {
            LimitationType.Deposit -> settings?.features?.depositLimitSettings
            LimitationType.BetLimit -> settings?.features?.betLimitSettings
            LimitationType.LossLimit -> settings?.features?.lossLimitSettings
            LimitationType.TimeLimit -> settings?.features?.timeLimitSettings
            else -> null
        }

        if (response.isSuccessful) {
            // A missing body is emitted as null
            val setLimitsResponse = response.body() as CDSetLimitsResponse?

            val formattedLimits = setLimitsResponse?.buildLimitsMap(
                currencyShortName = getUserShared.value?.currencyShortName,
                isAnnualLimitHidden = settings?.hideAnnualLimit == true,
                allowDailyLimit = limitSettings?.dailyLimitEnabled ?: true,
                allowWeeklyLimit = limitSettings?.weeklyLimitEnabled ?: true,
                allowMonthlyLimit = limitSettings?.monthlyLimitEnabled ?: true,
                allowYearlyLimit = limitSettings?.annualLimitEnabled ?: true,
                periodType = limitSettings?.periodType,
                requestPlayerApproval = limitSettings?.requestPlayerApproval ?: false,
                market = settings?.market
            )

            emit(formattedLimits)
        } else {
            // A failed response ends the flow with an APIError carrying the error body text, or
            // null if there is no body, and nothing is emitted.
            throw APIError(response.errorBody()?.string())
        }
    }
}
