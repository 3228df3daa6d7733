/*
 * Sends player registration, one-click login, uniqueness checks and field validation to one of
 * three APIs, chosen by build flags. Callers pass a mutable map of form fields, and it is edited
 * in place before sending: the bTag is inserted, keys are renamed and platform params are added,
 * so the caller's map shows those changes. After a successful account-API register or login, the
 * stored bTag and business-rule params are cleared. On the client-API paths, the returned player
 * data is pushed into the shared state flow. Failures return Result2.Error wrapping APIError,
 * except in checkUniqueness, which throws.
 */
package player.account

import api2.AccountApi
import app.api2.ClientApi
import app.api2.ZalvovikApi
import app.flags4.FeatureFlags
import app.mapper.cuToUserSharedSerbian
import app.network.result.Result2
import app.util4.parseLongOrZero
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.store.rules.BusinessRulesDataStore
import com.telbelia.dynamicsapi.data.response.player.register.SavePdfRequest
import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.player.account.CUCheckUniquenessRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import retrofit2.Response

class PlayerRegistrationRepository(
    private val cdPlayerService: AccountApi,
    private val cuClientService: ClientApi,
    private val zalvovikService: ZalvovikApi,
    private val userSharedObservable: MutableStateFlow<Any?>,
    private val prefs: SharedPrefs,
    private val flavorManager: FeatureFlags,
    private val businessRulesDataStore: BusinessRulesDataStore,
) : ConsentApi {

    override suspend fun sendEmail(response: SendEmailResponse) =
        cdPlayerService.sendOneClickCredentialsViaEmail(response)

    override suspend fun savePdf(request: SavePdfRequest) =
        cdPlayerService.exportOneClickCredentialsPdf(request)

    override suspend fun register(
        map: MutableMap<String, Any?>,
        isOneClickRegister: Boolean
    ): Result2<Long> {

        // Runs first on every path so the stored bTag goes with the request; it also takes the
        // "Btag" entry out of the map.
        applyBtag(map)

        // IS_NEW_PLAT wins over TWO_STEP_LOGIN, which is only consulted when IS_NEW_PLAT is false.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            val response: Response<ResponseBody> = cdPlayerService.register(map.nonNullValues())
            if (response.isSuccessful) {
                // The bTag and stored params are cleared only on success, so a failed attempt
                // keeps them for a retry.
                prefs.bTag = null
                businessRulesDataStore.clearAllParams()
                // The response body text is turned into the Long id by parseLongOrZero.
                Result2.Success(response.body()?.string().parseLongOrZero())
            } else {
                Result2.Error(APIError(response.errorBody()?.string()))
            }
        } else {
            if (BuildConfigApp.TWO_STEP_LOGIN) {
                zalvovikService.registerClient(map.nonNullValues()).toResult()
            } else {
                // This happens only on the client-API path; if an old key is absent, nothing is
                // added under the new one.
                map.renameKey("SendPromotions", "ReceiveNewsletterAndPromotions")
                map.renameKey("CityId", "RegionId")

                // One-click registrations, or builds with sports enabled, are marked as
                // mobile-verified; otherwise IsMobileVerified stays as the caller set it.
                val confirmWithoutVerification =
                    isOneClickRegister || flavorManager.isSportsEnabled()
                if (confirmWithoutVerification) {
                    map["IsMobileVerified"] = true
                }

                addPlatformParams(map)
                // Unlike the other paths, the map goes out with its null values kept.
                cuClientService.register(map).toResult()
            }
        }
    }

    /**
     * Uses the same bTag handling and clean-up as the new-platform register, but always calls the
     * one-click endpoint whatever the build flags, and success carries the raw body.
     */
    override suspend fun login(map: MutableMap<String, Any?>): Result2<Any?> {
        applyBtag(map)

        val response = cdPlayerService.oneClickRegister(map.nonNullValues())
        return if (response.isSuccessful) {
            prefs.bTag = null
            businessRulesDataStore.clearAllParams()
            Result2.Success(response.body())
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }

    override suspend fun checkUniqueness(map: MutableMap<String, Any?>) {
        if (BuildConfigApp.IS_NEW_PLAT) {
            val response = cdPlayerService.checkAccountData(map.nonNullValues())
            if (!response.isSuccessful) {
                throw APIError(response.errorBody()?.string())
            }
        } else {
            // Sends one request per listed field whose value is non-null, in map order, and the
            // first failure throws so later fields go unchecked. For example, a map with Email and
            // UserName makes two calls, with codes 1 and 3; CNP and SocialCardNumber share code 4,
            // so both are sent with it if both are present.
            val fieldMap = uniquenessFields
            fieldMap.forEach { (key, keyInt) ->
                val value = map[key]
                if (value != null) {
                    val response: ResponseData<*> = cuClientService.checkClientDataByUnique(
                        CUCheckUniquenessRequest(
                            keyInt,
                            value.toString()
                        )
                    )
                    if (!response.isSuccess()) {
                        throw APIError(response.getError())
                    }
                }
            }
        }
    }

    /**
     * Success only reports true and reads no data; the old-platform call sends the map with nulls
     * kept.
     */
    override suspend fun verifyAccount(map: MutableMap<String, Any?>): Result2<Boolean> {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            val response = cdPlayerService.checkAccountFields(map.nonNullValues())
            if (response.isSuccessful) {
                Result2.Success(true)
            } else {
                Result2.Error(APIError(response.errorBody()?.string()))
            }
        } else {
            val response: ResponseData<*> = cuClientService.validateUserParams(map)
            if (response.isSuccess()) {
                Result2.Success(true)
            } else {
                Result2.Error(APIError(response.getError()))
            }
        }
    }

    // The value sent under "Btag" names the key the stored bTag is put under
    private fun applyBtag(map: MutableMap<String, Any?>) {
        val bTag: String? = prefs.bTag
        val btagKeyFromRemote = (map["Btag"] as String?).also {
            map.remove("Btag")
        }

        // For example, a remote key "affid" with stored bTag "abc" gives map["affid"] = "abc",
        // while a blank remote key on the new platform falls back to "btag".
        val btagKeyToUse = if (btagKeyFromRemote.isNullOrBlank()) {
            if (BuildConfigApp.IS_NEW_PLAT) {
                "btag"
            } else {
                "Btag"
            }
        } else {
            btagKeyFromRemote
        }

        // With no stored bTag nothing is added, though "Btag" has already been removed.
        if (!bTag.isNullOrBlank()) {
            map[btagKeyToUse] = bTag
        }
    }

    // Moves the value of oldKey, if any, to newKey
    private fun MutableMap<String, Any?>.renameKey(oldKey: String, newKey: String) {
        // Because remove returns null both for an absent key and for a null value, an old key
        // holding null is dropped and not re-added.
        this.remove(oldKey)?.let { this[newKey] = it }
    }

    private fun addPlatformParams(map: MutableMap<String, Any?>) {
        map["PlatformType"] = 5
        map["DeviceType"] = 5
        map["UniqueIdentificatificator"] = prefs.uniqueId
        // AppsFlyerId is added only when an id exists and is not blank.
        AppFlyer.appsFlyerId?.takeIf { it.isNotBlank() }?.let { map["AppsFlyerId"] = it }
    }

    private fun ResponseData<*>.toResult(): Result2<Long> =
        if (isSuccess()) {
            // The cast expects data to be CUPlayerDataResponse or null; when data is null, the
            // shared flow is set to null and the id falls back to 0.
            userSharedObservable.value = (data as CUPlayerDataResponse?)?.cuToUserSharedSerbian()
            Result2.Success((data as CUPlayerDataResponse?)?.id ?: 0L)
        } else {
            Result2.Error(APIError(getError()))
        }

    // The back end's bodies take no null values: entries holding null are left out.
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.nonNullValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>

    companion object {
        // Maps each form key to the numeric code sent in its uniqueness request, built on first
        // use.
        private val uniquenessFields: Map<String, Int> by lazy {
            mapOf(
                "Email" to 1,
                "MobileNumber" to 2,
                "UserName" to 3,
                "CNP" to 4,
                "SocialCardNumber" to 4
            )
        }
    }
}
