/*
 * Fetches the bet limit summary and maps it into one limits entity, using the brand's bet limit
 * flags and the current user's currency. The flow is cold, so each collection repeats the request
 * and the settings reads.
 */
package app.pelrenix

import app.mapper.buildLimitsMap
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

internal class BetLimitsRepository(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
) : GetBetLimitsUseCase {

    /**
     * This flow emits at most one entity. If the response succeeds but has a null body, the flow
     * completes without emitting anything.
     */
    override fun invoke() = flow {
        val apiResponse = garriRioRepository.getLimitSummary()
            .run {
                if (isSuccessful) {
                    body()
                } else {
                    // The error body text, or null if there is none, becomes the APIError message
                    // and reaches the collector as an exception.
                    throw APIError(errorBody()?.string())
                }
            }

        val betLimitSettings = brandSettingsRepository.getSettings().brandSettings?.features?.betLimitSettings

        apiResponse?.let {
            // Each period flag missing from the brand settings counts as enabled and approval
            // counts as off, so with no betLimitSettings all four periods are allowed.
            val entity = it.buildLimitsMap(
                currencyShortName = getUserShared.value?.currencyShortName,
                isAnnualLimitHidden = brandSettingsRepository.getSettings().brandSettings?.hideAnnualLimit == true,
                allowDailyLimit = betLimitSettings?.dailyLimitEnabled ?: true,
                allowWeeklyLimit = betLimitSettings?.weeklyLimitEnabled ?: true,
                allowMonthlyLimit = betLimitSettings?.monthlyLimitEnabled ?: true,
                allowYearlyLimit = betLimitSettings?.annualLimitEnabled ?: true,
                periodType = betLimitSettings?.periodType,
                requestPlayerApproval = betLimitSettings?.requestPlayerApproval ?: false,
            )

            emit(entity)
        }
    }

}
