/*
 * Holds process-wide session values in a singleton: the language and upper-cased country code
 * loaded by initLocale, user data and general config assigned from outside, and translations.
 * translateKey parses the stored static content into translationMap on first use and falls back to
 * TranslatedErrors. translateMessage builds on translateKey to fill placeholders. oddsFormat
 * resolves the user's stored format first, then the partner default, then decimal.
 */
package com.selvetia.app.managers

import android.content.Context
import com.selvetia.app.model.rest.data.response.account.UserData
import com.selvetia.app.utils.CollectionsUtils
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.PreferencesUtils
import com.selvetia.data.response.customerrors.TranslatedErrors
import com.selvetia.data.store.entity.GeneralConfig
import app.odds.OddFormat
import java.util.Locale

/**
 * State manager to store global application state
 */
object AppSessionState {

    @JvmStatic
    var language: String = "en"
        private set

    @JvmStatic
    var countryCode: String = ""
        private set

    /**
     * Stores translation messages.
     */
    @JvmStatic
    var translationMap: Map<String, String>? = null

    @JvmStatic
    var userData: UserData? = null

    @JvmStatic
    var generalConfig: GeneralConfig? = null

    @JvmStatic
    fun initLocale(context: Context) {
        // The Elvis operator covers a null result even though a default is passed, so language is
        // never null.
        language = PreferencesUtils.getString(context, "language_iso_code_key", "en") ?: "en"
        countryCode = ScreenUtils.getCountryIsoCode(context).uppercase(Locale.getDefault())
    }

    @JvmStatic
    fun translateMessage(key: String, values: List<Any?>?): String {
        // Keys starting with PbsMessageCode, in any case, skip translation: the first value
        // becomes the text, or an empty string when values are null or empty.
        if (key.startsWith("PbsMessageCode", ignoreCase = true)) {
            return values?.firstOrNull()?.toString() ?: ""
        }
        var message = translateKey(key)

        // Format values into the message
        if (values.isNullOrEmpty()) return message

        // Only {0} and {1} are filled; for example "Min {0}, max {1}" with [5, 10] gives "Min 5,
        // max 10". A missing or null value becomes empty text, and any other placeholders are left
        // as they are.
        if (message.contains("{0}")) {
            message = message.replace("{0}", values.firstOrNull()?.toString().orEmpty())
        }
        if (message.contains("{1}")) {
            message = message.replace("{1}", values.getOrNull(1)?.toString().orEmpty())
        }

        return message
    }

    @JvmStatic
    fun translateKey(key: String?): String {
        if (key.isNullOrEmpty()) {
            return ""
        }

        // Parsing happens while the map is null, so a parse that yields null is tried again on the
        // next call.
        if (translationMap == null) {
            @Suppress("UNCHECKED_CAST")
            translationMap = CollectionsUtils.parseJsonToMap(AppPreferences.applicationStaticContent) as Map<String, String>?
        }

        // Keys missing from the map, and every key while the map stays null, are looked up in
        // TranslatedErrors instead.
        return translationMap?.get(key) ?: TranslatedErrors.getMessage(key)
    }

    @JvmStatic
    val oddsFormat: OddFormat
        get() = AppPreferences.oddFormat ?: run {
            Config.partnerSettings.systemSettings?.defaultOddsFormat?.let {
                OddFormat.fromInt(it)
            }
        } ?: OddFormat.DECIMAL

    @JvmStatic
    @Suppress("unused")
    val cachedList: List<Any>? = null

    /**
     * Tournament bet slips keep no session state of their own, so there is nothing to hand off.
     */
    @JvmStatic
    fun handleTournament() {
    }
}
