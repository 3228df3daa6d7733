package com.selvetia.data.analytics

/**
 * Event parameter keys and shared string values for sport analytics events.
 */
object SportAnalyticsEventParameter {
    const val EVENT_NAME = "event_name"
    const val SPORT = "sport"
    const val EVENT_ID = "event_id"
    const val EVENT_TYPE = "event_type"
    const val ODD = "odd"
    const val PAGE_NAME = "page_name"
    const val MARKET = "market"
    const val BET_TYPE = "bet_type"
    const val DELETE_BUTTON = "delete_button"
    const val AMOUNT = "amount"
    const val JALVEDOR_ERROR = "jalvedor_error"
    const val BET_ID = "bet_id"
    const val CASHOUT_PLACE = "cashout_place"
    const val ERROR = "error"
    const val CHECKED = "checked"
    /**
     * This is the only key-style value holding a space. It is sent for a null or false checkbox.
     */
    const val NOT_CHECKED = "not checked"
    /**
     * This differs in case from SYSTEM. This value is the bet type code 3 in a place-bet success
     * event, while SYSTEM is jalvedor tab index 2.
     */
    const val SYSTEM_BET_TYPE = "System"

    /**
     * These are jalvedor tab names for tab indexes 0, 1 and 2.
     */
    const val ORDINAR = "ordinar"
    const val EXPRESS = "express"
    const val SYSTEM = "system"

    const val YES = "yes"
    const val NO = "no"

    const val VAR_SYSTEM = "var_system"
    const val WALLET_TYPE = "wallet_type"
    const val ACCEPT_ODD_CHANGES = "accept_odd_changes"
    const val ACCEPT_ARGUMENT_CHANGES = "accept_argument_changes"
    /**
     * These are sent for the accept-change flags. A null flag reports as Disabled.
     */
    const val ENABLED = "Enabled"
    const val DISABLED = "Disabled"
    const val PRE_MATCH = "prematch"
    const val LIVE = "live"

    /**
     * These are bet type codes 1 and 2. Any code other than 1, 2 or 3 also reports as Multi.
     */
    const val SINGLE = "Single"
    const val MULTI = "Multi"

}
