/*
 * Holds string constants that, by their grouping comments, name parameters attached to analytics
 * events; any key put into the params map of sendEvent reaches the Firebase Bundle unchanged, so
 * spelling and case here are exactly what gets reported.
 */
package com.selvetia.data.analytics

object CasinoAnalyticsEventParameter {
    //stories
    const val STORIES_NAME = "stories_name"

    const val ORDER = "order"
    const val PAGE_NAME = "page_name"
    const val AMOUNT = "amount"

    //banner clicks
    const val REFERRING_SECTION = "referring_section"
    const val SECTION = "section"
    const val CATEGORY = "category"
    const val PROMO_ID = "promo_id"
    const val GAME_NAME = "game_name"
    const val BONUS_NAME = "bonus_name"
    const val PROMO_NAME = "promo_name"
    const val THEME = "theme"
    const val WIDGET = "widget"
    const val PAYMENT_REQUEST_ID = "payment_request_id"

    const val BUTTON_TEXT = "button_text"

    //provider list clicks
    const val PROVIDER = "provider"

    //paydrom
    const val PAYMENT_METHOD = "paymentMethod"

    //bonus click
    const val BONUS_HISTORY_BUTTON_FILTER = "bonus_history_button_filter"

    //open home to bottom navigation
    const val CLICKED_PAGE_NAME = "clicked_page_name"

    //promo code and id for events
    const val PROMO_CODE = "promocode"
    const val PROMO_CODE_ERROR = "promocode_error"
    /**
     * PLAYER_ID_TEXT (player_id) and PLAYER_ID (playerId) differ in separator and case, so they
     * become two separate Bundle keys.
     */
    const val PLAYER_ID_TEXT = "player_id"
    const val GAME_ID = "game_id"
    const val PLAYER_ID = "playerId"
}
