/*
 * Holds app-wide build and partner settings as mutable global state in one object that both Kotlin
 * and Java code read and write. Values are assigned at runtime, not in these declarations. The
 * lateinit strings throw UninitializedPropertyAccessException if read before being set, while the
 * other fields start from the defaults shown. The computed flags at the end read PARTNER_ID or
 * UI_TEMPLATE_ID on every access, so they follow later changes and reflect real settings only
 * after those fields are assigned.
 */
package com.selvetia.data.configs

@Suppress("PropertyName")
object BuildConfigApp {
    lateinit var APPLICATION_ID: String
    lateinit var FLAVOUR: String
    lateinit var VERSION_NAME: String
    var VERSION_CODE: Int = 0

    lateinit var CURRENCY_ID: String
    var BANK_ID: Int = 0

    var PARTNER_ID: Int = 0
    lateinit var PARTNER_GUID: String
    lateinit var PARTNER_ID_PLAT: String

    var HOST: String = ""

    lateinit var BASE_API_URL: String
    lateinit var BASE_PLATFORM_URL: String

    lateinit var WEB_SOCKET_URL: String
    lateinit var LIVE_WEB_VIEW_URL: String
    lateinit var AUTH_TOKEN_SECRET: String

    lateinit var LIVE_365_BASE_URL: String
    lateinit var CONFIG_BASE_URL: String
    lateinit var APP_CONFIG_BASE_URL: String
    lateinit var CONFIG_ENDPOINT: String

    lateinit var LANGUAGE_CODE: String
    var BETA: Boolean = false
    var IS_BUILDER: Boolean = false
    lateinit var KickWin: String
    var HAS_THEME_SWITCH: Boolean = false
    var TWO_STEP_LOGIN: Boolean = false
    var IS_NEW_PLAT: Boolean = true
    var CAPITALIZED_INPUT_FIELDS: Boolean = false

    lateinit var DEFAULT_ACCEPT_LANGUAGE: String

    var IS_THIRD_PARTNER: Boolean = false
    var IS_HUAWEI_STORE: Boolean = false
    var IS_TOTO: Boolean = false
    lateinit var DOUBLE_DOOBLE_URL: String
    lateinit var HUAWEI_APP_ID: String
    var LIVE_CHAT: Array<String> = emptyArray()

    var USE_NEW_SCORE_STATS_URLS: Boolean = false
    var AUTHENTICATION_MODE: Int = 0

    var HAS_LANDING_PAGE: Boolean = true
    var HAS_CASINO_PAGE: Boolean = true
    var FOOTER_IN_LANDING: Boolean = false
    var FOOTER_IN_CASINO: Boolean = false

    @JvmStatic
    var FOOTER_IN_SPORT: Boolean = false
    var SHOW_LOTTIE_ANIMATION: Boolean = false

    var MAIN_PAGE: Int = 1
    var APPS_FLYER_DEV: String = ""

    var DEFAULT_LANGUAGE_ID: Int = 1
    var FAVORITE1: Double = 50.0
    var FAVORITE2: Double = 100.0
    var FAVORITE3: Double = 1000.0

    var IS_NEED_DISMISSABLE_PROGRESS_DIALOG: Boolean = true
    var PHONE_NUMBER_MIN_LENGTH: Int = 4
    var PHONE_MAX_CHARECTER_NUMBER: Int = 20

    var QUICK_BET_DEFAULT_AMOUNT: Float = 50F

    var CASINO_TEMPLATE_ID: Int = 1
    var TOP_PROVIDERS_COUNT: Int = 5
    var UI_TEMPLATE_ID: Int = 1
    var ENABLE_ODD_FORMATS: Boolean = true

    var CDN_LOGO_DEFAULT_PATCH: String = ""
    var LOCATION_CHECK_URL: String = ""
    var LOCATION_CHECK_KEY: String = ""

    var hasDynamicCasino: Boolean = false
    var hasDynamicsMenu: Boolean = false
    var hasDynamicsNavigation: Boolean = false

    @JvmField
    var hasTelvonex: Boolean = false

    @JvmStatic
    var isMixedSport: Boolean = false

    var sportJackpotUrl: String? = null

    /**
     * True when any one footer flag is set; for example, with only FOOTER_IN_CASINO true the
     * result is true.
     */
    val showFooter: Boolean
        get() = FOOTER_IN_LANDING || FOOTER_IN_CASINO || FOOTER_IN_SPORT

    /**
     * Builds a new two-element list on each read and checks membership, so PARTNER_ID's default of
     * 0 gives false.
     */
    val showGetHelpInSelfAssessment: Boolean
        get() = listOf(3000196, 3000236).contains(PARTNER_ID)

    val isCentrivo: Boolean
        get() = PARTNER_ID == 472

    @get:JvmStatic
    val isBetM: Boolean
        get() = PARTNER_ID == 3000093

    @get:JvmStatic
    val isBetVip: Boolean
        get() = PARTNER_ID == 3000162

    /**
     * Either of two partner ids turns this flag on.
     */
    @get:JvmStatic
    val isBetera: Boolean
        get() = PARTNER_ID == 3000091 || PARTNER_ID == 1002486

    @get:JvmStatic
    val isKing: Boolean
        get() = PARTNER_ID == 623

    @get:JvmStatic
    val isMelBet: Boolean
        get() = PARTNER_ID == 3000057

    @get:JvmStatic
    val isNewFeaturedItem: Boolean
        get() = PARTNER_ID == 271

    /**
     * Depends on UI_TEMPLATE_ID rather than PARTNER_ID; the default of 1 gives false, and 4 or 10
     * give true.
     */
    @get:JvmStatic
    val isProjectX: Boolean
        get() = UI_TEMPLATE_ID == 4 || UI_TEMPLATE_ID == 10

    /**
     * Combines the two getters below and does not read the IS_TOTO field declared above.
     */
    @get:JvmStatic
    val isToto: Boolean
        get() = isTotoAM || isTotoRO

    @get:JvmStatic
    val isTotoAM: Boolean
        get() = PARTNER_ID == 555

    @get:JvmStatic
    val isTotoRO: Boolean
        get() = PARTNER_ID == 603
}
