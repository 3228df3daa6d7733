/*
 * Reads and writes app settings and session values through PreferencesUtils, one string key per
 * value, to implement SharedPrefs. Nothing is cached in the object: every getter reads storage and
 * every setter writes straight back, so a value set anywhere is seen by the next read. A few
 * values are derived rather than stored: languageId comes from languageCode, and isLoggedIn comes
 * from authMode. uniqueId is created and saved the first time it is read. removeAllSharedPrefsData
 * clears only a fixed subset of keys, so the other values survive it.
 */
package com.selvetia.data.prefs

import android.content.Context
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.langs.AppLanguages
import java.util.UUID

class SharedPrefsImpl(private val context: Context) : SharedPrefs {

    override var uniqueId: String
        get() {
            // A null default lets a missing key come back as null, which the check below treats
            // the same as an empty saved value.
            var uniqueId: String? = PreferencesUtils.getString(context, UNIQUE_ID, null)

            // Generates and stores a new id when none is saved yet
            if (uniqueId.isNullOrEmpty()) {
                uniqueId = "android-${UUID.randomUUID()}"
                // The local variable shadows the property, so this.uniqueId is needed to reach the
                // setter; it saves the new id so later reads return the same value instead of
                // making a fresh one.
                this.uniqueId = uniqueId
            }

            return uniqueId
        }
        set(value) {
            PreferencesUtils.putString(context, UNIQUE_ID, value)
        }

    override var firebaseToken: String
        get() = PreferencesUtils.getString(context, "firebase_token", "").orEmpty()
        set(value) {
            PreferencesUtils.putString(context, "firebase_token", value)
        }

    override var appVersion: Int
        get() = PreferencesUtils.getInt(context, "app_version", 0)
        set(value) {
            PreferencesUtils.putInt(context, "app_version", value)
        }

    override var languageCode: String
        get() = PreferencesUtils.getString(context, "language_iso_code_key") ?: BuildConfigApp.LANGUAGE_CODE
        set(value) {
            PreferencesUtils.putString(context, "language_iso_code_key", value)
        }

    override val languageId: Int
        get() = AppLanguages.getLanguageIdByIsoCode(languageCode)

    override var deviceId: String
        get() = PreferencesUtils.getString(context, "device_id", "").orEmpty()
        set(value) {
            PreferencesUtils.putString(context, "device_id", value)
        }

    override var appTheme: Int
        get() = PreferencesUtils.getInt(context, "app_color_theme", 0)
        set(value) {
            PreferencesUtils.putInt(context, "app_color_theme", value)
        }

    override var showCasinoOnLanding: Boolean
        get() = PreferencesUtils.getBoolean(context, LANDING_WIDGET_TYPE, false)
        set(value) {
            PreferencesUtils.putBoolean(context, LANDING_WIDGET_TYPE, value)
        }

    override var authMode: AuthMode
        get() = AuthMode.fromInt(PreferencesUtils.getInt(context, "auth_mode", AuthMode.fromInt(BuildConfigApp.AUTHENTICATION_MODE).ordinal))
        set(value) {
            PreferencesUtils.putInt(context, "auth_mode", value.ordinal)
        }

    override val isLoggedIn: Boolean
        get() {
            val authMode = authMode
            // Any other mode counts as logged out.
            return authMode == AuthMode.PASSWORD || authMode == AuthMode.BIOMETRIC || authMode == AuthMode.AUTO
        }

    override fun removeAuthMode() {
        // After removal, the getter falls back to the build default mode. That mode may itself
        // count as logged in.
        PreferencesUtils.removePreferences(context, "auth_mode")
    }

    override var elroRoPeriod: String
        get() = PreferencesUtils.getString(context, "self_exclusion_period", "").orEmpty()
        set(value) {
            PreferencesUtils.putString(context, "self_exclusion_period", value)
        }

    override var cityId: Int?
        get() {
            // -1 marks a missing city, so a saved -1 also reads as null.
            val cityId = PreferencesUtils.getInt(context, "player_city_id", -1)

            return if (cityId != -1) {
                cityId
            } else {
                null
            }
        }
        set(value) {
            // Assigning null does nothing and keeps the previous id, so this setter cannot clear
            // it.
            value?.let {
                PreferencesUtils.putInt(context, "player_city_id", it)
            }
        }

    override var oddFormat: Int
        get() = PreferencesUtils.getInt(context, "odd_format_key_new", 0)
        set(value) {
            PreferencesUtils.putInt(context, "odd_format_key_new", value)
        }

    override var alraDorTimeSpent: Long
        get() = PreferencesUtils.getLong(context, "reality_check_time_spent", -1)
        set(value) {
            PreferencesUtils.putLong(context, "reality_check_time_spent", value)
        }

    override var wholeAlraDorTimeSpent: Long
        get() = PreferencesUtils.getLong(context, "whole_reality_check_time_spent", -1)
        set(value) {
            PreferencesUtils.putLong(context, "whole_reality_check_time_spent", value)
        }

    override var notificationLanguageId: Int
        get() = PreferencesUtils.getInt(context, "notification_language_id", -1)
        set(value) {
            PreferencesUtils.putInt(context, "notification_language_id", value)
        }

    override var lastResetDay: Int
        get() = PreferencesUtils.getInt(context, "lastResetDay", -1)
        set(value) {
            PreferencesUtils.putInt(context, "lastResetDay", value)
        }

    override var bTag: String?
        get() = PreferencesUtils.getString(context, "btag", null)
        set(value) {
            // Null or empty removes the key, so the getter then returns null instead of an empty
            // string.
            if (value.isNullOrEmpty()) {
                PreferencesUtils.removeValue(context, "btag")
            } else {
                PreferencesUtils.putString(context, "btag", value)
            }
        }

    override var melveDorAmount: Double?
        get() = PreferencesUtils.getDouble(context, "quick_bet_amount")
        set(value) {
            // Null is saved as 0.0 rather than removing the key.
            PreferencesUtils.putDouble(context, "quick_bet_amount", value ?: 0.0)
        }

    override var enableMelveDor: Boolean
        get() = PreferencesUtils.getBoolean(context, "enable_quick_bet", true)
        set(value) {
            PreferencesUtils.putBoolean(context, "enable_quick_bet", value)
        }

    override var cdAccessToken: String?
        get() = PreferencesUtils.getString(context, "cd_access_token", null)
        set(value) {
            // Like bTag, a null or empty token removes the key instead of saving an empty string.
            if (value.isNullOrEmpty()) {
                PreferencesUtils.removeValue(context, "cd_access_token")
            } else {
                PreferencesUtils.putString(context, "cd_access_token", value)
            }
        }

    override var cdAccessTokenType: String?
        get() = PreferencesUtils.getString(context, "cd_access_token_type", null)
        set(value) {
            if (value.isNullOrEmpty()) {
                PreferencesUtils.removeValue(context, "cd_access_token_type")
            } else {
                PreferencesUtils.putString(context, "cd_access_token_type", value)
            }
        }

    override var autoCashOutDeCreaseState: Boolean
        get() = PreferencesUtils.getBoolean(context, "auto_cash_out_decrease_state", false)
        set(value) {
            PreferencesUtils.putBoolean(context, "auto_cash_out_decrease_state", value)
        }

    override var autoCashOutIncreaseState: Boolean
        get() = PreferencesUtils.getBoolean(context, "auto_cash_out_increase_state", true)
        set(value) {
            PreferencesUtils.putBoolean(context, "auto_cash_out_increase_state", value)
        }

    override var autoCashOutOnboarding: Boolean
        get() = PreferencesUtils.getBoolean(context, "auto_cash_out_onboarding", true)
        set(value) {
            PreferencesUtils.putBoolean(context, "auto_cash_out_onboarding", value)
        }

    override var partialCashOutAgreeOddChange : Boolean
        get() = PreferencesUtils.getBoolean(context, "partial_cash_out_agree_odd_change", true)
        set(value) {
            PreferencesUtils.putBoolean(context, "partial_cash_out_agree_odd_change", value)
        }

    /**
     * Clears only these eight keys. authMode, languageCode, bTag, cityId, the cash out flags and
     * the onboarding keys are kept. Because UNIQUE_ID is removed, the next uniqueId read makes and
     * saves a new id.
     */
    override fun removeAllSharedPrefsData() {
        with(PreferencesUtils) {
            removePreferences(context, UNIQUE_ID)
            removePreferences(context, "device_id")
            removePreferences(context, "firebase_token")
            removePreferences(context, "app_version")
            removePreferences(context, LANDING_WIDGET_TYPE)
            removePreferences(context, "self_exclusion_period")
            removePreferences(context, "cd_access_token_type")
            removePreferences(context, "cd_access_token")
        }
    }

    /**
     * The key comes from the caller and shares the same storage as the fixed keys above, so a
     * matching name would overwrite one of them.
     */
    override fun setOnboardingShown(key: String, shown: Boolean) {
        PreferencesUtils.putBoolean(context, key, shown)
    }

    /**
     * Returns false for any key that was never set.
     */
    override fun isOnboardingShown(key: String) = PreferencesUtils.getBoolean(context, key, false)

    override var isFirstDeposit: Boolean
        get() = PreferencesUtils.getBoolean(context, "is_first_deposit", true)
        set(value) {
            PreferencesUtils.putBoolean(context, "is_first_deposit", value)
        }

    companion object {
        /**
         * Shared by the accessors and removeAllSharedPrefsData, so both always use the same key.
         */
        private const val UNIQUE_ID = "unique_id"
        private const val LANDING_WIDGET_TYPE = "landing_widget_type"
    }
}
