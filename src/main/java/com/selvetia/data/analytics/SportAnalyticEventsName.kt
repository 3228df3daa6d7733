/*
 * Holds the constant strings used as analytics event names. SportAnalyticsManager passes the
 * jalvedor and cashout names as the name argument of each event it sends, alongside parameter keys
 * from SportAnalyticsEventParameter.
 */
package com.selvetia.data.analytics

/**
 * All Sport app event names.
 */
object SportAnalyticEventsName {

    // Pages Names
    const val SPORTS_MAIN = "Sports Main"
    const val SPORTS_PREMATCH = "Sports Prematch"
    const val SPORTS_LIVE = "Sports Live"
    const val ESPORTS_PREMATCH = "Esports Prematch"
    const val ESPORTS_LIVE = "Esports Live"

    // JalveDor Events
    const val JALVEDOR_FIELD_CHECK_AGREE = "jalvedor_field_check_agree"
    /**
     * Two sends use this value: the stake delete event and onPlaceBetSuccessEvent in
     * SportAnalyticsManager. Changing it renames both.
     */
    const val JALVEDOR_EVENT_DELETE = "jalvedor_event_delete"
    const val JALVEDOR_SETTINGS_AUTOFILL = "jalvedor_settings_autofill"
    const val JALVEDOR_PLACE_BET = "jalvedor_place_bet"
    const val JALVEDOR_ERROR = "jalvedor_error"
    const val JALVEDOR_SUCCESS = "jalvedor_success"
    const val JALVEDOR_BUTTON_ALL_DELETE = "jalvedor_button_all_delete"
    const val JALVEDOR_ALL_DELETE = "jalvedor_all_delete"
    /**
     * This is the only event name here that SportAnalyticsManager sends with no parameters.
     */
    const val JALVEDOR_SYSTEM_CALCULATION = "jalvedor_system_calculation"
    const val JALVEDOR_SYSTEM_VARIANTS = "jalvedor_system_variants"

    // Cashout Events
    const val CASHOUT_FIRST_BUTTON_JALVEDOR = "cashout_first_button_jalvedor"
    const val CASHOUT_ERROR = "cashout_error"
    const val CASHOUT_SUCCESS = "cashout_success"
}
