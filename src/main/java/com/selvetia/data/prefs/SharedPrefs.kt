/*
 * Defines the app's persisted settings and session values as properties, which leaves the storage
 * to implementers. AppUsageTimerManager reads and writes lastResetDay and the two time-spent
 * totals through this interface. The companion holds string key names for implementations to
 * share. Nullable members such as cityId and melveDorAmount can report that no value is set.
 */
package com.selvetia.data.prefs

import com.selvetia.data.enums.AuthMode

interface SharedPrefs {

    /**
     * The flag is looked up by a caller-supplied key, so separate onboarding screens can each keep
     * their own.
     */
    fun isOnboardingShown(key: String): Boolean

    fun setOnboardingShown(key: String, shown: Boolean)

    val languageId: Int

    var uniqueId: String

    var cityId: Int?

    var deviceId: String

    /**
     * AppUsageTimerManager compares this with Calendar.DAY_OF_YEAR, so it holds values from 1 to
     * 366.
     */
    var lastResetDay: Int

    /**
     * The value is in milliseconds. AppUsageTimerManager zeroes it both daily and in
     * resetTracking, while wholeAlraDorTimeSpent is zeroed only daily.
     */
    var alraDorTimeSpent: Long

    var wholeAlraDorTimeSpent: Long

    var languageCode: String

    var melveDorAmount: Double?

    var enableMelveDor: Boolean

    var firebaseToken: String

    var oddFormat: Int

    var bTag: String?

    val isLoggedIn: Boolean

    var appTheme: Int

    var notificationLanguageId: Int

    var partialCashOutAgreeOddChange: Boolean

    var appVersion: Int

    var cdAccessToken: String?

    var cdAccessTokenType: String?

    var elroRoPeriod: String

    var isFirstDeposit: Boolean

    var showCasinoOnLanding: Boolean

    fun removeAllSharedPrefsData()

    var autoCashOutOnboarding: Boolean

    var autoCashOutIncreaseState: Boolean

    var autoCashOutDeCreaseState: Boolean

    var authMode: AuthMode

    fun removeAuthMode()

    /**
     * These strings are the names written to storage, so changing one leaves data saved under the
     * old name unread.
     */
    companion object {
        const val PLAYER_CITY_ID = "player_city_id"

        const val QUICK_BET_AMOUNT = "quick_bet_amount"

        const val LANGUAGE_KEY = "language_iso_code_key"

        const val ODD_FORMAT_KEY = "odd_format_key_new"
        const val AUTHENTICATION_MODE = "auth_mode"

        const val B_TAG = "btag"

        const val APP_THEME = "app_color_theme"

        const val NOTIFICATION_LANGUAGE_ID = "notification_language_id"

        const val FIREBASE_TOKEN = "firebase_token"

        const val DEVICE_ID = "device_id"

        const val PARTIAL_CASH_OUT_AGREE_ODD_CHANGE = "partial_cash_out_agree_odd_change"

        const val CD_ACCESS_TOKEN = "cd_access_token"
        const val CD_ACCESS_TOKEN_TYPE = "cd_access_token_type"

        const val ENABLE_QUICK_BET = "enable_quick_bet"

        const val SELF_EXCLUSION_PERIOD = "self_exclusion_period"
        const val WHOLE_REALITY_CHECK_TIME_SPENT = "whole_reality_check_time_spent"

        const val IS_FIRST_DEPOSIT = "is_first_deposit"

        const val APP_VERSION = "app_version"

        const val AUTO_CASH_OUT_ONBOARDING = "auto_cash_out_onboarding"
        const val AUTO_CASH_OUT_INCREASE_STATE = "auto_cash_out_increase_state"
        const val AUTO_CASH_OUT_DECREASE_STATE = "auto_cash_out_decrease_state"
        const val REALITY_CHECK_TIME_SPENT = "reality_check_time_spent"
        const val LAST_RESET_DAY = "lastResetDay"
    }
}
