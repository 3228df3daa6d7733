/*
 * Sends the player's daily, weekly, monthly and yearly limits in one password-checked request and
 * emits the resulting per-period limit map once. After the call, brand settings supply the
 * per-period flags, annual hiding, period type, approval flag and market. The user's currency
 * comes from the StateFlow's current value. Together these feed buildLimitsMap. An unsuccessful
 * response throws APIError, while a successful one with a null body completes without emitting.
 */
package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.LimitModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.mapper.buildLimitsMap
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository
import usecases.SetDepositLimitUseCase

/**
 * Implementation of the SetDepositLimitUseCase interface.
 *
 * This class contains business logic for setting deposit limits.
 *
 * @param garriRioRepository The data source to interact with the API.
 * @param getUserShared StateFlow containing the shared user data.
 * @param brandSettingsRepository Repository for brand settings, providing access to feature flags.
 */
class LimitsInteractor(
    private val garriRioRepository: GarriRioApi,
    private val getUserShared: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository
) : SetDepositLimitUseCase {
    override operator fun invoke(
        limits: Map<RGLimitTimeType, Double>,
        password: String
    ): Flow<Map<RGLimitTimeType, RGLimitsEntity>> = flow {
        // A period absent from the input map stays null in the request. For example, {Day: 50.0}
        // fills only limit1Day. Week maps to limit7Days and Month maps to limit30Days.
        val weeklyLimit = limits[RGLimitTimeType.Week]?.let { LimitModel(it) }
        val monthlyLimit = limits[RGLimitTimeType.Month]?.let { LimitModel(it) }
        val dailyLimit = limits[RGLimitTimeType.Day]?.let { LimitModel(it) }
        val yearlyLimit = limits[RGLimitTimeType.Year]?.let { LimitModel(it) }
        val payload = SetLimitRequest(
            password = password,
            limit7Days = weeklyLimit,
            limit30Days = monthlyLimit,
            limit1Day = dailyLimit,
            limitAnnual = yearlyLimit
        )
        
        // The request is sent before any settings are read, and the response is inspected only
        // afterwards.
        val response = garriRioRepository.setSessionLimit(
            payload = payload
        )
        
        // Get feature flags for visibility and enabled status
        val featureFlags = brandSettingsRepository.getSettings().brandSettings?.features?.depositLimitSettings
        
        when {
            response.isSuccessful -> {
                val limitResult = response.body()
                // A null body emits nothing, so collectors see the flow finish empty.
                if (limitResult != null) {
                    // This is a one-time snapshot, and a null user passes a null currency on to
                    // the mapper.
                    val currencyShortName = getUserShared.value?.currencyShortName
                    
                    val hideAnnual = brandSettingsRepository
                        .getSettings()
                        .brandSettings
                        ?.hideAnnualLimit ?: false

                    // Map feature flags to visibility and enabled status
                    val dailyEnabled = featureFlags?.dailyLimitEnabled ?: true
                    // Missing flags count as enabled, so with no depositLimitSettings every period
                    // is enabled and requestPlayerApproval is false.
                    val weeklyEnabled = featureFlags?.weeklyLimitEnabled ?: true
                    val monthlyEnabled = featureFlags?.monthlyLimitEnabled ?: true
                    val annualEnabled = featureFlags?.annualLimitEnabled ?: true
                    // A null periodType is passed through unchanged.
                    val brandLimitType = featureFlags?.periodType
                    val brand = brandSettingsRepository.getSettings().brandSettings

                    emit(
                        limitResult.buildLimitsMap(
                            currencyShortName,
                            hideAnnual,
                            dailyEnabled,
                            weeklyEnabled,
                            monthlyEnabled,
                            annualEnabled,
                            brandLimitType,
                            requestPlayerApproval = featureFlags?.requestPlayerApproval ?: false,
                            market = brand?.market
                        )
                    )
                }
            }
            else -> throw APIError(response.errorBody()?.string())
        }
    }
}
