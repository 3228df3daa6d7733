/*
 * Fills partner settings in Config when they are empty, then loads translations and tells the
 * caller whether loading worked. setResultListener starts the partner-settings coroutine without
 * waiting for it, so the translation fetch runs alongside it. If static content is already cached
 * for the current language, it is parsed and reported at once, and a background refresh runs with
 * no callback. launchTranslationFetch starts three requests at once, writes each usable result
 * into AppPreferences, AppSessionState or TranslationsPrefService, and reports true only when all
 * three gave data.
 */
package com.selvetia.app.worker

import account.repository.AccountMenuTranslationRepository
import app.api3.CommonApi
import api2.TranslationApi
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.AppSessionState
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.requests.UniversalTranslationRequest
import com.selvetia.data.response.translations.casinotranslations.CasinoTranslationsData
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.GsonBuilder
import app.util4.intOrZero
import app.wiring.ConstantFlags
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberProperties
import app.odds.OddFormat
import app.api2.ClientApi
import app.api2.ControlApi
import app.api2.PartnerApi
import retrofit2.Response

/**
 * Every coroutine here is launched in scope, so cancelling that scope also cancels pending
 * fetches.
 */
class TranslationWorkerImpl(
    private val apiCommonService: CommonApi,
    private val casinoTranslationService: TranslationApi,
    private val customConfigService: ControlApi,
    private val platClientService: ClientApi,
    private val cuPartnerService: PartnerApi,
    private val scope: CoroutineScope,
    private val accountMenuTranslationRepository: AccountMenuTranslationRepository,
) : ResultHandler {

    override fun setResultListener(translationSuccess: (Boolean) -> Unit) {
        // After the partner settings are filled, later calls skip this block and go straight to
        // the translation path.
        if (Config.partnerSettings.empty) {
            // Uncaught exceptions from these calls go to PartnerSettingsErrorHandler, which only
            // prints them.
            scope.launch(PartnerSettingsErrorHandler(CoroutineExceptionHandler)) {
                // Retrofit returns a null body for unsuccessful responses, so in that case the let
                // block is skipped and Config stays empty.
                val loadPartnerToCache = apiCommonService.loadPartnerCache(3000061).body()
                loadPartnerToCache?.let {
                    // logOutSystemSettings keeps the loaded instance, while systemSettings gets
                    // a separate data-class copy. Edits made through systemSettings then leave the
                    // original object unchanged.
                    Config.updatePartnerSettings(
                        loadPartnerToCache.copy(
                            logOutSystemSettings = loadPartnerToCache.systemSettings,
                            systemSettings = loadPartnerToCache.systemSettings?.copy()
                        )
                    )
                    // A user's saved odd format is never replaced, and intOrZero turns a missing
                    // defaultOddsFormat into 0, so the call becomes OddFormat.fromInt(0).
                    if (AppPreferences.oddFormat == null) {
                        AppPreferences.oddFormat = OddFormat.fromInt(
                            loadPartnerToCache.systemSettings?.defaultOddsFormat.intOrZero()
                        )
                    }
                }
                if (!ConstantFlags.liveFlag) {
                    val partnerDataMobile = platClientService.getPartnerDataMobile()
                    val cuPartnerById = cuPartnerService.getPartnerById()
                    if (cuPartnerById.isSuccess()) {
                        // The GDPR and notification flags come from the second call, and each is
                        // false when that response, its data or the field is missing. If
                        // getPartnerById fails, partnerDataMobileConfig is left unchanged.
                        Config.partnerSettings.partnerDataMobileConfig =
                            cuPartnerById.data?.copy(
                                hasRegistrationGdpr = partnerDataMobile.body()?.data?.hasRegistrationGdpr
                                    ?: false,
                                hasPlayerProfileGdpr = partnerDataMobile.body()?.data?.hasPlayerProfileGdpr
                                    ?: false,
                                hasNewNotificationSettings = partnerDataMobile.body()?.data?.hasNewNotificationSettings
                                    ?: false
                            )
                    }
                }
            }
        }
        // This is the fast path. It needs cached static content, stored translations, and a cached
        // language that matches the current one ignoring case, so "EN" matches "en".
        if (AppPreferences.applicationStaticContent != null
            && TranslationsPrefService.hasTranslations
            && AppPreferences.languageIsoCode.equals(AppPreferences.staticContentLanguage, ignoreCase = true)
        ) {
            // The callback runs on the caller's thread with true before any network call, so the
            // UI can use the cached map right away.
            AppSessionState.translationMap = parseStaticContent(AppPreferences.applicationStaticContent)
            translationSuccess.invoke(true)
            // get the actual translations in the background
            launchTranslationFetch(null)
        } else {
            // Here the caller waits until all three requests settle, and the callback runs inside
            // the launched coroutine.
            launchTranslationFetch(translationSuccess)
        }
    }

    /**
     * A null function means a silent refresh, and the results are still saved.
     */
    private fun launchTranslationFetch(function: ((Boolean) -> Unit)?) {
        scope.launch(TranslationErrorHandler(CoroutineExceptionHandler)) {
            // All three async blocks start at once. Each await below is wrapped separately, so one
            // failed request does not stop the other two from being used.
            val jsDeferred = async {
                apiCommonService.getJsScript(AppPreferences.languageIsoCode, 3000061)
            }
            val contentDeferred = async {
                apiCommonService.getStaticContent(AppPreferences.languageId, 3000061, 2)
            }
            val translationDeferred = async {
                // The source depends on liveFlag. When it is false, translations are posted to
                // customConfigService. Otherwise they are fetched from casinoTranslationService
                // with the user's logged-in state. Both branches store the account-menu filters
                // before they return data.
                if (!ConstantFlags.liveFlag) {
                    val universalTranslationRequest =
                        UniversalTranslationRequest(AppPreferences.languageIsoCode, 201)
                    val data: CasinoTranslationsData? = customConfigService.getTranslations(
                        universalTranslationRequest
                    ).data
                    // saveElroRoFilters is called even when data is null, and then it receives two
                    // nulls.
                    accountMenuTranslationRepository.saveElroRoFilters(
                        data?.accountMenu?.elroRoFilterTemporary,
                        data?.accountMenu?.elroRoFilterPermanent,
                    )
                    data
                } else {
                    val mobileTranslations = casinoTranslationService
                        .getTranslations(
                            AppPreferences.languageIsoCode,
                            AppPreferences.languageIsoCode,
                            isLoggedIn = AppSessionState.userData != null,
                        )
                    // An unsuccessful response gives null here, which later makes handlerResult3
                    // false.
                    if (mobileTranslations.isSuccessful) {
                        accountMenuTranslationRepository.saveElroRoFilters(
                            mobileTranslations.body()?.accountMenu?.elroRoFilterTemporary,
                            mobileTranslations.body()?.accountMenu?.elroRoFilterPermanent,
                        )
                        mobileTranslations.body()
                    } else null
                }
            }

            // A failed await is replaced by Response.success(null), a successful response with no
            // body. It then fails the body() != null check below and yields false.
            val jsResponse = try {
                jsDeferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                Response.success(null)
            }
            val staticResponse = try {
                contentDeferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                Response.success(null)
            }
            val translationResponse = try {
                translationDeferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // The raw text is stored together with the current language. These are exactly the
            // values the fast path in setResultListener checks on the next call.
            val handlerResult1 = if (jsResponse.isSuccessful && jsResponse.body() != null) {
                jsResponse.body()?.string()?.let {
                    AppPreferences.setApplicationStaticContent(it)
                    AppPreferences.setStaticContentLanguage(AppPreferences.languageIsoCode)
                    AppSessionState.translationMap = parseStaticContent(it)
                }
                true
            } else false

            val handlerResult2 = if (staticResponse.isSuccessful && staticResponse.body() != null) {
                // The key is the class's toString text, "class " plus the qualified name. apply
                // updates the in-memory preferences right away, so initSportTranslation sees the
                // new JSON.
                val key = SportTranslationsData::class.toString()
                val json = GsonBuilder().create().toJson(staticResponse.body())
                val editor = TranslationsPrefService.preferences.edit()
                editor.putString(key, json)
                editor.apply()
                TranslationsPrefService.initSportTranslation()
                true
            } else false

            val handlerResult3 = if (translationResponse != null) {
                // Each property value is serialised under its own runtime class name, and
                // properties whose values share a class write to the same key, so the last one
                // wins.
                CasinoTranslationsData::class.memberProperties.forEach { property ->
                    val key = property.get(translationResponse)!!::class.toString()
                    val json = GsonBuilder().create().toJson(property.get(translationResponse))
                    val editor = TranslationsPrefService.preferences.edit()
                    editor.putString(key, json)
                    editor.apply()
                }
                true
            } else false

            // The result is true only if all three steps succeeded. For example, if the script and
            // static content load but translations are null, the result is false.
            function?.invoke(handlerResult1 && handlerResult2 && handlerResult3)
        }
    }

    /**
     * Returns null for null or empty input and for any IOException during parsing, which includes
     * Jackson's parse errors, so callers must handle a null map.
     */
    private fun parseStaticContent(data: String?): Map<String, String>? {
        var map: Map<String, String>? = null
        val objectMapper = ObjectMapper()
        objectMapper.configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, true)
        // An anonymous TypeReference subclass keeps the generic type at runtime, so Jackson builds
        // a HashMap<String, String> and not a raw map.
        val typeRef = object : TypeReference<HashMap<String, String>>() {}
        try {
            if (!data.isNullOrEmpty()) {
                map = objectMapper.readValue(data, typeRef)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return map
    }
}
