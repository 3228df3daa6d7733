/*
 * Declares suspending responsible-gaming calls for reading and setting limits, the reminder and
 * period settings, access limits, prompt limits and account deletion. Results come in three shapes
 * that callers handle differently. Some are retrofit2 Response wrappers whose status and body must
 * be checked, some are Result2 wrappers, and the rest are bare bodies or Unit with no status of
 * their own. Several reads share one response type, so the type alone doesn't show which data came
 * back.
 */
package app.garririo

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.RemoveLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetTimeLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SingleBetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit.SaveAccessLimitRequest
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.CDDefaultPromptLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitOverviewResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitPendingResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador.AlraDorResponseModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ElroRoResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDRemoveLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSingleBetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDTimeLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout.TimeoutPeriodsResponse
import accountclosure.AccountClosureRequest
import app.network.result.Result2
import o40.ChooserItem
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The responsible-gaming calls of the CD back end, as GarriRioRepositoryImpl serves them.
 */
interface GarriRioApi {

    /**
     * Session, deposit and update calls all take SetLimitRequest. The method chosen, not the
     * request type, decides which limit is affected.
     */
    suspend fun setSessionLimit(payload: SetLimitRequest): Response<CDSetLimitsResponse>

    /**
     * getLimits, getLimitHistory and getLimitSummary all return CDSetLimitsResponse wrapped in
     * Response; only the method called tells their data apart.
     */
    suspend fun getLimits(): Response<CDSetLimitsResponse>

    suspend fun getTimeLimits(): Response<AlraDorResponseModel>

    /**
     * Returns the body directly, with no Response or Result2 wrapper to carry a status.
     */
    suspend fun getDepositLimits(): ElroRoResponse

    suspend fun getSessionLimits(): TimeoutPeriodsResponse

    /**
     * Returns the same list type as getLimitTypes.
     */
    suspend fun getPromptLimits(): List<CDDefaultPromptLimitsResponse>

    /**
     * Result2-wrapped, like getAccessLimits, getGarriRioSettings, saveAccessLimit, deleteAccount
     * and setLimitCategory.
     */
    suspend fun getSingleBetLimits(): Result2<AccessLimitPendingResponse>

    suspend fun getAccessLimits(): Result2<AccessLimitOverviewResponse>

    suspend fun getLimitHistory(): Response<CDSetLimitsResponse>

    suspend fun getLimitSummary(): Response<CDSetLimitsResponse>

    suspend fun getGarriRioSettings(): Result2<AccessLimitResponse>

    suspend fun saveAccessLimit(data: SaveAccessLimitRequest): Result2<Unit>

    suspend fun getAlraDorSettings(): CDTimeLimitsResponse

    suspend fun getLimitConfiguration(): Response<CDSingleBetLimitsResponse>

    /**
     * Single bet limits use their own request type, unlike the SetLimitRequest calls.
     */
    suspend fun setSingleBetLimit(parameter: SingleBetLimitRequest): Response<Unit>

    /**
     * The Boolean sits inside Result2, so a call that succeeds can still answer false.
     */
    suspend fun deleteAccount(parameter: DeleteAccountPayload): Result2<Boolean>

    /**
     * Returns CDTimeLimitsResponse, the same type getAlraDorSettings reads.
     */
    suspend fun setTimeLimit(parameter: SetTimeLimitRequest): CDTimeLimitsResponse

    suspend fun removeLimit(parameter: RemoveLimitRequest): Response<CDRemoveLimitResponse>

    suspend fun setDepositLimit(request: SetLimitRequest): Response<CDSetLimitsResponse>

    /**
     * setElroRo and updateElroRo take identical parameters, so only the method name
     * tells them apart.
     */
    suspend fun setElroRo(limitType: Int, limitValue: String, limitId: Int, limitName: String?): Response<ElroRoResponse>

    /**
     * Takes an AccountClosureRequest and answers with chooser items wrapped in Result2.
     */
    suspend fun setLimitCategory(parameter: AccountClosureRequest): Result2<List<ChooserItem>>

    /**
     * Returns Unit, so a caller sees success only as the call ending without an exception.
     */
    suspend fun setPromptLimits(parameter: SetPromptLimitsRequest)

    suspend fun getLimitTypes(): List<CDDefaultPromptLimitsResponse>

    /**
     * Response<Void> carries no body; only the status tells the outcome.
     */
    suspend fun setAlraDor(alraDor: AlraDorLimitRequestModel): Response<Void>

    /**
     * The body comes back as an unparsed, nullable ResponseBody.
     */
    suspend fun updateElroRo(periodId: Int, password: String, reasonId: Int, description: String): Response<ResponseBody?>

    /**
     * limitType and limitValue are two separate int codes. Passing them in swapped order still
     * compiles.
     */
    suspend fun setLimitEnabled(limitType: Int, limitValue: Int, enabled: Boolean): Response<CDSetLimitsResponse>

    /**
     * Uses the same request and response types as setSessionLimit and setDepositLimit.
     */
    suspend fun updateLimit(parameter: SetLimitRequest): Response<CDSetLimitsResponse>
}
