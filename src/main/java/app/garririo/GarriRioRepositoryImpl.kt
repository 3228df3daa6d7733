/*
 * Implements the responsible-gaming and account repository by forwarding each call to one of three
 * API services: the player service for limits and self-exclusion, the account service for deletion
 * and closure reasons, and the brand-settings service for predefined values. Many methods return
 * the service result unchanged. Others turn a Retrofit Response into Result2, giving Success on a
 * successful status and otherwise Error with an APIError built from the error body text. The two
 * self-exclusion methods branch on a build flag that is read once per instance. Nothing else is
 * held between calls, so the methods can be called in any order.
 */
package app.garririo

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.RemoveLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.ElroRoRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetTimeLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SingleBetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.TimeoutRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit.SaveAccessLimitRequest
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitOverviewResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitPendingResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ElroRoResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import accountclosure.AccountClosureRequest
import api2.AccountApi
import api2.ProjectSettingsApi
import api2.GarriRioApi
import app.network.result.Result2
import o40.ChooserItem
import retrofit2.Response

/**
 * Each constructor dependency is used for its own group of methods, so swapping one in tests
 * affects only that group.
 */
class GarriRioRepositoryImpl(
    private val playerService: GarriRioApi,
    private val accountService: AccountApi,
    private val brandSettingsService: ProjectSettingsApi
) : app.garririo.GarriRioApi {

    /**
     * Copied from the build config when the repository is created. It stays fixed for the life of
     * the instance and decides whether the self-exclusion endpoints are called at all.
     */
    private val isNewPlatform = BuildConfigApp.IS_NEW_PLAT

    /**
     * Forwards directly, so any error handling is left to the service's return type.
     */
    override suspend fun getAlraDorSettings() = playerService.getTimeLimits()

    override suspend fun getLimitHistory() = playerService.getLossLimits()

    override suspend fun setDepositLimit(request: SetLimitRequest) = playerService.submitBetLimit(request)

    override suspend fun getSessionLimits() = playerService.getTimeoutPeriods()

    override suspend fun getLimitSummary() = playerService.getBetLimits()

    override suspend fun getLimits() = playerService.getDepositLimits()

    override suspend fun setSessionLimit(request: SetLimitRequest) = playerService.submitDepositLimit(request)

    override suspend fun deleteAccount(parameter: DeleteAccountPayload) =
        accountService.deleteAccount(parameter).let { response ->
            when {
                // Success carries true without reading the response body. Only the HTTP status
                // decides the outcome.
                response.isSuccessful -> Result2.Success(true)
                else -> {
                    // errorBody may be null, in which case APIError receives null rather than a
                    // message.
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }

    /**
     * The closure reason id taken from the request is the only part of the parameter sent to the
     * service.
     */
    override suspend fun setLimitCategory(parameter: AccountClosureRequest): Result2<List<ChooserItem>> =
        accountService.getClosureReasons(parameter.closureReasonId).let { response ->

            val texts = mapOf(
                "Other" to TranslationsPrefService.account.accountClosureReasonText2,
                "DoNotHaveTime" to TranslationsPrefService.account.accountClosureReasonText3,
                "NotInterestedInOnlineGambling" to TranslationsPrefService.account.accountClosureReasonText4,
                "NotHappyWithYourOffers" to TranslationsPrefService.account.accountClosureReasonText5,
                "NotHappyWithYourServices" to TranslationsPrefService.account.accountClosureReasonText6,
                "WantToPlayOnYourSide" to TranslationsPrefService.account.accountClosureReasonText7,
                "PreferNotToSpecify" to TranslationsPrefService.account.accountClosureReasonText8
            )

            // The text map is rebuilt on every call, so it reflects the translations stored at
            // that moment.
            when {
                // A successful response with a null body yields Success(emptyList()) rather than
                // an error.
                response.isSuccessful -> Result2.Success(
                    response.body()?.map {
                        // A translationKey outside the seven mapped keys gets a null text. For
                        // example, an item with id 9 and key "Unknown" becomes ChooserItem(9,
                        // null).
                        ChooserItem(it.id, texts[it.translationKey])
                    } ?: emptyList()
                )

                else -> {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }

    /**
     * orEmpty replaces a null result with an empty value, so callers never receive null here.
     */
    override suspend fun getLimitTypes() = brandSettingsService.getLimitPredefinedValues().orEmpty()

    override suspend fun setSingleBetLimit(parameter: SingleBetLimitRequest) =
        playerService.submitSingleBetLimit(parameter)

    override suspend fun updateLimit(parameter: SetLimitRequest) = playerService.submitLossLimit(parameter)

    override suspend fun getLimitConfiguration() = playerService.getSingleBetLimits()

    /**
     * Despite the name, this reads the pending access limit.
     */
    override suspend fun getSingleBetLimits(): Result2<AccessLimitPendingResponse> {
        return playerService.getAccessLimitPending().let { response ->
            val body = response.body()
            when {
                // Both checks are required. A 2xx response without a body, such as 204, falls to
                // Error, and because Retrofit gives a successful response no error body, that
                // APIError carries null.
                response.isSuccessful && body != null -> Result2.Success(body)
                else -> {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }
    }

    /**
     * Follows the same body-required rule as the pending access limit call.
     */
    override suspend fun getAccessLimits(): Result2<AccessLimitOverviewResponse> {
        return playerService.getAccessLimitOverview().let { response ->
            val body = response.body()
            when {
                response.isSuccessful && body != null -> Result2.Success(body)
                else -> {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }
    }

    /**
     * Follows the same body-required rule, here for the current access limit.
     */
    override suspend fun getGarriRioSettings(): Result2<AccessLimitResponse> {
        return playerService.getAccessLimit().let { response ->
            val body = response.body()
            when {
                response.isSuccessful && body != null -> Result2.Success(body)
                else -> {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }
    }

    override suspend fun saveAccessLimit(parameter: SaveAccessLimitRequest) =
        playerService.saveAccessLimit(parameter).let { response ->
            when {
                // The body is ignored, so callers only learn whether the save succeeded.
                response.isSuccessful -> Result2.Success(Unit)
                else -> {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }
        }

    override suspend fun setTimeLimit(parameter: SetTimeLimitRequest) = playerService.setTimeLimits(parameter)

    override suspend fun setAlraDor(parameter: AlraDorLimitRequestModel) =
        playerService.submitAlraDor(parameter)

    override suspend fun removeLimit(parameter: RemoveLimitRequest) = playerService.removeLimit(parameter)

    /**
     * The three values go to the service unchanged, with no check on the type or value range.
     */
    override suspend fun setLimitEnabled(limitType: Int, limitValue: Int, enabled: Boolean) =
        playerService.applyPendingLimit(limitType, limitValue, enabled)

    // Self-exclusion exists only on the new platform; otherwise an empty response is returned.
    override suspend fun getDepositLimits() = if (isNewPlatform) {
        // The new platform calls the service, and its result is returned as is.
        playerService.getElroRo()
    } else {
        ElroRoResponse()
    }

    /**
     * Works like getLimitTypes but reads the brand-level predefined values.
     */
    override suspend fun getPromptLimits() =
        brandSettingsService.getBrandLimitPredefinedValues().orEmpty()

    /**
     * TimeoutRequest takes its arguments by position with the value before the type, so reordering
     * the parameters here would silently swap fields.
     */
    override suspend fun updateElroRo(limitType: Int, limitValue: String, limitId: Int, limitName: String) =
        playerService.submitTimeout(TimeoutRequest(limitValue, limitType, limitId, limitName))

    override suspend fun setPromptLimits(parameter: SetPromptLimitsRequest) {
        // The service's return value is discarded and the function returns Unit. An exception
        // thrown by the call still reaches the caller.
        playerService.setPromptLimits(parameter)
    }

    /**
     * Unlike updateElroRo, limitName may be null here and is passed through as it is.
     */
    override suspend fun setElroRo(
        limitType: Int,
        limitValue: String,
        limitId: Int,
        limitName: String?
    ) = if (isNewPlatform) {
        // ElroRoRequest takes positional arguments in the same value-then-type order as
        // TimeoutRequest.
        playerService.submitElroRo(
            ElroRoRequest(
                limitValue,
                limitType,
                limitId,
                limitName
            )
        )
    } else {
        // On the old platform no request is sent, and callers get a successful response wrapping
        // an empty ElroRoResponse.
        Response.success(ElroRoResponse())
    }

    /**
     * Returns the service's result unchanged, with no wrapping into Result2.
     */
    override suspend fun getTimeLimits() = playerService.getAlraDor()
}
