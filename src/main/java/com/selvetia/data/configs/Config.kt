package com.selvetia.data.configs

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lazy.RuntimeAnnotation
import com.selvetia.data.enums.TaxTypeInfo
import com.selvetia.data.response.app.LiveChat
import com.selvetia.data.response.app.UrlsApp
import com.selvetia.data.response.settings.LoadPartnerToCache
import com.selvetia.data.response.settings.TaxRulesItem
import com.selvetia.data.response.settings.UnlimitBetRulesResponse
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import java.net.URI
import java.util.Locale

object Config {
    /**
     * Bottom navigation items for casino menu.
     */
    var cdCasinoBottomNavItems: List<CDCasinoBottomNavItem>? = null

    /**
     * Indicates whether multi-sign-in is enabled for the platform.
     */
    var isMultiSignIn: Boolean = false

    /**
     * Indicates whether league and event countdown display is enabled.
     */
    var isLeagueAndEventCountdown: Boolean = false

    /**
     * Indicates whether My Mission feature is available.
     */
    var hasMyMission: Boolean = false

    /**
     * Base system URLs configuration.
     */
    var urls: UrlsApp = UrlsApp()

    /**
     * List of restricted countries.
     */
    var restrictedCountries: List<String>? = null

    /**
     * List of allowed countries.
     */
    var allowedCountries: List<String>? = null

    /**
     * Primary customer support phone number.
     */
    var supportCallNumber: String? = null

    /**
     * Secondary customer support phone number.
     */
    var secondarySupportCallNumber: String? = null

    /**
     * Live chat configuration.
     */
    var liveChat: LiveChat? = null

    /**
     * Also serves as the jackpot rounding when currencyRounding is missing or not positive.
     */
    const val TOURNAMENT_ROUNDING = 2

    /**
     * Maximum visual length allowed for amount input fields.
     */
    const val INPUT_AMOUNT_MAX_LENGTH = 10

    /**
     * Starts as null so the partnerSettings getter returns partSet until the first post has been
     * applied.
     */
    private val _partnerSettingsLiveData = MutableLiveData<LoadPartnerToCache>(null)

    /**
     * Fallback returned by partnerSettings while the LiveData value is null.
     */
    var partSet: LoadPartnerToCache = LoadPartnerToCache.empty()

    /**
     * Observable partner settings stream consumed across configuration-dependent use cases.
     */
    @JvmStatic
    val partnerSettingsLiveData: LiveData<LoadPartnerToCache>
        get() = _partnerSettingsLiveData

    /**
     * Effective partner settings snapshot, falling back to [partSet] until a value is posted.
     */
    var partnerSettings: LoadPartnerToCache
        get() = _partnerSettingsLiveData.value ?: partSet
        set(value) {
            // postValue applies the value on the main thread later, so reading partnerSettings
            // right after this assignment can still return the previous value. This setter also
            // leaves partSet unchanged, unlike updatePartnerSettings.
            _partnerSettingsLiveData.postValue(value)
        }

    /**
     * Switches active settings to logged-out profile while preserving core partner fields.
     */
    fun settingsForLogOutState() {
        // systemSettings is swapped for a copy of logOutSystemSettings and the other fields are
        // kept. If logOutSystemSettings is null, systemSettings becomes null and every flag below
        // falls back to its default. partSet is not touched.
        _partnerSettingsLiveData.postValue(
            partnerSettings.copy(
                systemSettings = partnerSettings.logOutSystemSettings?.copy()
            )
        )
    }

    /**
     * Stores settings and posts them to observers.
     */
    fun updatePartnerSettings(newSettings: LoadPartnerToCache) {
        // partSet is assigned before posting so that the getter's fallback already holds the new
        // settings while the LiveData value is still null.
        this.partSet = newSettings
        _partnerSettingsLiveData.postValue(newSettings)
    }

    @JvmStatic
    val enableGroupStage: Boolean
        get() = partnerSettings.systemSettings?.isGroupStagePromoEnabled == true

    /**
     * Root host for sport assets (logos, images) derived from system settings or default CDN.
     */
    @JvmStatic
    val cndPathForLogo: String
        get() = partnerSettings.systemSettings?.cdnCustomHostname
            ?: BuildConfigApp.CDN_LOGO_DEFAULT_PATCH

    /**
     * Primary currency rounding digits, or 0 when not configured.
     */
    @JvmStatic
    val currencyRounding: Int
        get() = partnerSettings.systemSettings?.currencyRounding?.takeIf { it > 0 } ?: 0

    /**
     * Currency rounding used for jackpot-specific UI formatting.
     */
    @JvmStatic
    val currencyRoundingForJackPot: Int
        get() = partnerSettings.systemSettings?.currencyRounding?.takeIf { it > 0 } ?: TOURNAMENT_ROUNDING

    /**
     * Input-field rounding digits, defaulting to [currencyRounding] when no override exists.
     */
    @RuntimeAnnotation
    @JvmStatic
    val currencyRoundingInput: Int
        get() = partnerSettings.systemSettings?.currencyRoundingInput?.takeIf { it > 0 } ?: currencyRounding

    /**
     * Quick bet is always disabled.
     */
    @JvmStatic
    val enableMelveDor: Boolean
        get() = false

    /**
     * Priority ordering used for home screen widget composition.
     */
    @JvmStatic
    val getHomePageOrdering: List<Int>
        get() = partnerSettings.systemSettings?.homePageWidgetsOrdering
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            .orEmpty()

    /**
     * Whether auto-bet functionality is enabled.
     */
    @JvmStatic
    val hasAutoBet: Boolean
        get() = partnerSettings.systemSettings?.isAutobetEnabled ?: false

    /**
     * Whether multi-to-single bet-slip conversion mode is enabled.
     */
    @JvmStatic
    val hasMultiToSingleJalveDor: Boolean
        get() = partnerSettings.systemSettings?.isMultipleSingleBetsAllowed == true

    /**
     * Ordering of the tabs inside match details.
     */
    @JvmStatic
    val matchDetailTabsOrdering: List<Int>?
        get() = partnerSettings.systemSettings?.mainLiveInfoTVOrdering?.split(",")?.map {
            // Unlike getHomePageOrdering, any entry that is not a plain integer makes toInt throw
            // NumberFormatException. That includes an entry with a space, such as the second entry
            // of "1, 2".
            it.toInt()
        }

    /**
     * Minimum allowed bet amount.
     */
    @JvmStatic
    val minBetAmount: Double
        get() = partnerSettings.systemSettings?.minBetAmount ?: 0.0

    /**
     * Minimum single-bet stake for a specific currency, fallback to [minBetAmount].
     */
    @JvmStatic
    fun minSingleBetAmount(currency: String): Double =
        partnerSettings.systemLimitsWithCurrencies
            ?.minSingleBetAmount
            ?.get(currency) ?: minBetAmount

    /**
     * Maximum number of events allowed in an express/multi bet.
     */
    @JvmStatic
    val talsaVoMaxEventsCount: Int
        get() = partnerSettings.systemSettings?.talsaVoMaxEventsCount ?: 15

    /**
     * Maximum allowed total odd factor for express/multi bets.
     */
    @JvmStatic
    val talsaVoMaxTotalOdd: Long
        get() = partnerSettings.systemSettings?.maxExpressFactor?.toLong() ?: 1_000

    /**
     * Maximum allowed total odd factor for single auto bets.
     */
    @JvmStatic
    val singleAutoBetMaxTotalOdd: Long
        get() = partnerSettings.systemSettings?.maxOddFactor?.toLong() ?: 1_000

    /**
     * Maximum single-bet stake for a specific currency, defaulting to [Double.MAX_VALUE].
     */
    @JvmStatic
    fun maxSingleBetAmount(currency: String): Double =
        partnerSettings.systemLimitsWithCurrencies
            ?.maxSingleBetAmount
            ?.get(currency) ?: Double.MAX_VALUE

    /**
     * Sport origin URL.
     */
    @JvmStatic
    val sportOrigin: String
        get() = urls.originSport

    /**
     * Whether argument changes are accepted.
     */
    @JvmStatic
    val isAcceptArgumentChanges: Boolean
        get() = partnerSettings.systemSettings?.acceptArgumentChanges ?: false

    /**
     * Default setting for accepting all odds changes from partner configuration.
     */
    @JvmStatic
    val isAcceptOddChangesDefault: Boolean
        get() = partnerSettings.systemSettings?.acceptOddChangesDefault ?: false

    /**
     * Default setting for accepting argument changes.
     */
    @JvmStatic
    val acceptArgumentChangesDefault: Boolean
        get() = partnerSettings.systemSettings?.acceptArgumentChangesDefault ?: false

    /**
     * Default setting for accepting only higher-odd changes.
     */
    @JvmStatic
    val isAcceptHigherOddChanges: Boolean
        get() = partnerSettings.systemSettings?.acceptHigherOddsChanges ?: false

    /**
     * Sportsbook base endpoint.
     */
    val sportUrl: String
        get() = urls.sportUrl

    /**
     * Sport URL with V1 replaced by V2.
     */
    val sportUrlV2: String
        get() = urls.sportUrl.replace("V1", "V2", true)

    /**
     * Platform endpoint.
     */
    private val platformUrl: String
        get() = urls.platformUrl

    /**
     * Platform URL with v1 replaced by v2.
     */
    val platformUrlV2: String
        get() = platformUrl.replace("v1", "v2", true)

    /**
     * Origin URL.
     */
    val originUrl: String?
        get() = urls.originUrl

    /**
     * Host extracted from the origin URL.
     */
    val originUrlHost: String
        get() = URI(urls.originUrl).host

    /**
     * Relum endpoint.
     */
    val relumUrl: String
        get() = urls.relumUrl

    /**
     * Indicates whether online chat feature should be visible.
     */
    @JvmStatic
    val isOnlineChatEnabled: Boolean
        get() = partnerSettings.systemSettings?.isOnlineChatEnabled == true

    /**
     * Feature flag for motivational messages.
     */
    @JvmStatic
    val isMotivationalMessageEnabled: Boolean
        get() = partnerSettings.systemSettings?.isMotivationalMessageEnabled == true

    /**
     * Toggle for enabling or disabling live streaming features.
     */
    @JvmStatic
    val isLiveStreamEnabled: Boolean
        get() = partnerSettings.systemSettings?.isLiveStreamEnabled == true

    /**
     * Feature flag for multi top banners.
     */
    @JvmStatic
    val isMultiTopBannerEnabled: Boolean
        get() = partnerSettings.systemSettings?.isMultiTopBannerEnabled == true

    /**
     * Feature flag for AI sport features.
     */
    @JvmStatic
    val isAISportEnabled: Boolean
        get() = partnerSettings.systemSettings?.isAISportEnabled == true

    /**
     * Dynamic widgets flag.
     */
    @JvmStatic
    val isDynamicWidgetsEnabled: Boolean
        get() = partnerSettings.systemSettings?.isDynamicWidgetsEnabled == true

    @JvmStatic
    val isAllinEnabled: Boolean
        get() = partnerSettings.systemSettings?.isAllinEnabled == true

    @JvmStatic
    val isMivoLiaEnable: Boolean
        get() = partnerSettings.systemSettings?.isMivoLiaTournamentEnabled == true

    @JvmStatic
    val isSelectBetEnable: Boolean
        get() = partnerSettings.systemSettings?.selectBet == true

    @JvmStatic
    val isTournamentEnable: Boolean
        get() {
            // The tournament counts as enabled when either the start or the end is non-empty. It
            // is disabled only when both are null or empty.
            return !(partnerSettings.systemSettings?.tournamentIntervalStart.isNullOrEmpty() &&
                    partnerSettings.systemSettings?.tournamentIntervalEnd.isNullOrEmpty())
        }

    @JvmStatic
    val isTournamentEnabledForUser: Boolean
        get() = partnerSettings.systemSettings?.isTournamentEnabledForUser == true

    val tournamentStartTime: String?
        get() = partnerSettings.systemSettings?.tournamentIntervalStart

    val tournamentEndTime: String?
        get() = partnerSettings.systemSettings?.tournamentIntervalEnd

    val tournamentPeriodHrs: Int?
        get() = partnerSettings.systemSettings?.tournamentPeriod

    /**
     * Sport user id from system settings, or 0.
     */
    fun getSportUserId(): Int = partnerSettings.systemSettings?.userID ?: 0

    /**
     * Endpoint for builder-related request operations.
     */
    fun getBuilderUrl(): String = urls.builderUrl

    /**
     * Local settings image base URL.
     */
    fun getLocalSettingImageUrl(): String = urls.localSettingImageUrl

    /**
     * MegaBet socket endpoint.
     */
    val megaBetSocketUrl: String get() = urls.megaBetSocketUrl

    /**
     * Jackpot WebSocket URL with partner/user/currency query parameters,
     * falling back to the default socket URL when no jackpot URL is set.
     */
    @JvmStatic
    fun jackpotSocketUrl(currency: String?): String {
        // When userID is missing, 0 is sent as the userId parameter.
        val userId = partnerSettings.systemSettings?.userID ?: 0
        val baseUrl = urls.jackpotUrl
        // An empty jackpot URL returns the default socket URL with no query parameters.
        if (baseUrl.isEmpty()) return BuildConfigApp.WEB_SOCKET_URL
        // isDifCurrency is true whenever currency differs from CURRENCY_ID, and that includes a
        // null currency.
        val partnerId = BuildConfigApp.PARTNER_ID
        return Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("partnerId", partnerId.toString())
            .appendQueryParameter("userId", userId.toString())
            .appendQueryParameter("isDifCurrency", (currency != BuildConfigApp.CURRENCY_ID).toString())
            .build()
            .toString()
    }

    /**
     * WebApi UT URL
     */
    fun getWebApiUT(): String = urls.webApiUT

    @JvmStatic
    fun getStatisticsUrl(sportId: Int, h2hId: Int, languageCode: String): String {
        // statsUrl is trimmed here and in isStatsEnabled, so a URL with surrounding spaces still
        // builds and validates.
        val url = partnerSettings.systemSettings?.statsUrl?.trim()
        return if (BuildConfigApp.USE_NEW_SCORE_STATS_URLS) {
            url?.let { Uri.parse(it) }
                ?.buildUpon()
                ?.appendPath(languageCode)
                ?.appendPath("match")
                ?.appendPath(h2hId.toString())
                .toString()
        } else {
            String.format(Locale.US, "$url/stats/%d/g/%d?lg=%s&guid=%s", sportId, h2hId, languageCode, BuildConfigApp.PARTNER_GUID)
        }
    }

    @JvmStatic
    val isStatsEnabled: Boolean
        get() {
            val trimmedUrl = partnerSettings.systemSettings?.statsUrl?.trim()
            // URLUtil.isValidUrl returns false for a null or empty string, so a missing statsUrl
            // disables stats.
            return URLUtil.isValidUrl(trimmedUrl)
        }

    val paymentUrl: String?
        get() = urls.paymentUrl

    /**
     * This value is untrimmed, unlike the one isStatsEnabled checks, and falls back to a fixed
     * host when statsUrl is absent.
     */
    val statsInfoUrl: String
        get() = partnerSettings.systemSettings?.statsUrl ?: "https://statsinfo.co/"

    /**
     * Cash-out and partial-cashout feature flags from partner settings.
     */
    @JvmStatic
    val isActiveCashout: Boolean
        get() = partnerSettings.systemSettings?.isActiveCashout ?: false

    @JvmStatic
    val isPartialCashOutEnabled: Boolean
        get() = partnerSettings.systemSettings?.isPartialCashout ?: false

    fun showPartialCashOut(cashOutAmount: Double): Boolean {
        // A partial cash-out must leave at least minBetAmount after taking out at least
        // minBetAmount. With minBetAmount 1.0, an amount of 2.0 qualifies and 1.5 does not. With
        // minBetAmount 0, any positive amount qualifies.
        val isEligible =
            cashOutAmount - minBetAmount >= minBetAmount && cashOutAmount > 0.0
        return isPartialCashOutEnabled && isEligible
    }

    @JvmStatic
    val isAgreeOddChanges: Boolean
        get() = partnerSettings.systemSettings?.isAcceptOddChanges == true

    val supportPageUrl: String?
        get() = urls.supportPageUrl

    val thermsAndConditionUrl: String?
        get() = urls.thermsAndConditionUrl

    @JvmStatic
    val isAsianHandicapViewEnabled: Boolean
        get() = partnerSettings.systemSettings?.isAsianHandicapViewEnabled ?: false

    @JvmStatic
    val isAsianStakeTypesCombined: Boolean
        get() = partnerSettings.systemSettings?.isAsianStakeTypesCombined ?: false

    val isChequeRedact: Boolean
        get() = partnerSettings.systemSettings?.isChequeRedact == true

    /**
     * Payment is considered enabled purely by the presence of a non-empty payment URL.
     */
    val isPayDromEnabled: Boolean
        get() = !paymentUrl.isNullOrEmpty()

    val enableOTPConfig: Boolean
        get() = partnerSettings.partnerDataMobileConfig?.enableOTPConfig == true

    /**
     * The new platform always shows notification settings, whatever the GDPR flag says.
     */
    val hasNotificationSettings: Boolean
        get() = BuildConfigApp.IS_NEW_PLAT || partnerSettings.partnerDataMobileConfig?.hasPlayerProfileGdpr == true

    val hasProfileGdpr: Boolean
        get() = partnerSettings.partnerDataMobileConfig?.hasPlayerProfileGdpr == true

    val hasRegistrationGdpr: Boolean
        get() = partnerSettings.partnerDataMobileConfig?.hasRegistrationGdpr == true

    val showTaxRules: Boolean
        get() = partnerSettings.systemSettings?.showTaxRules ?: false

    val taxRulesList: List<TaxRulesItem>?
        get() = partnerSettings.taxRules

    val taxRuleListForJalveDor: List<TaxRulesItem>
        get() {
            // Only PURE_WIN and WIN rules apply on the bet slip. A null taxRules list yields an
            // empty list.
            return partnerSettings.taxRules?.filter {
                it.taxType == TaxTypeInfo.PURE_WIN.value ||
                        it.taxType == TaxTypeInfo.WIN.value
            }.orEmpty()
        }

    /**
     * The double check is shown only when tax rules are on and at least one win-type rule exists.
     */
    val showTaxesDoubleCheck: Boolean
        get() = showTaxRules && taxRuleListForJalveDor.isNotEmpty()

    @JvmStatic
    val unlimitBettingRule: UnlimitBetRulesResponse?
        get() = partnerSettings.systemSettings?.unLimitBetRules

    /**
     * Takes the larger of the two rounding values and treats a missing one as 0. For example,
     * currencyRoundingInput 3 and currencyRounding 2 give 3.
     */
    val getRoundingFromAutoCashOut: Int
        get() = maxOf(
            partnerSettings.systemSettings?.currencyRoundingInput ?: 0,
            partnerSettings.systemSettings?.currencyRounding ?: 0
        )

    val isAutoCashOutHasLowerRange: Boolean
        get() = partnerSettings.systemSettings?.isActiveAutoCashOutLowerRange == true

    @JvmStatic
    val isMobileNotificationEnabled: Boolean
        get() = partnerSettings.systemSettings?.isMobileNotificationEnabled == true

    @JvmStatic
    val isJackPotEnabled: Boolean
        get() = partnerSettings.systemSettings?.isJackpotEnabled == true

    /**
     * True when either support number is set.
     */
    val hasSupportCallNumber: Boolean
        get() = !supportCallNumber.isNullOrEmpty() || !secondarySupportCallNumber.isNullOrEmpty()

    val isObroVikEnable: Boolean
        get() = partnerSettings.systemSettings?.isBookBetEnabled == true

    /**
     * A missing or zero quantity means disabled.
     */
    @JvmStatic
    val isPellaDexEnabledForLogout: Boolean
        get() = (partnerSettings.systemSettings?.pellaDexQuantityInExpress ?: 0) > 0

    /**
     * A missing or zero live quantity means disabled.
     */
    @JvmStatic
    val isPellaDexLiveQuantityInExpressForLogout: Boolean
        get() = (partnerSettings.systemSettings?.pellaDexLiveQuantityInExpress ?: 0) > 0

    @JvmStatic
    val isPellaDexEnabled: Boolean
        get() = partnerSettings.systemSettings?.isPellaDexEnabled == true

    @JvmStatic
    val isDayOfMultiBetsAllowedForUser: Boolean
        get() = partnerSettings.systemSettings?.isTalsaVoOfDayEnabled == true

    @JvmStatic
    val isLivePellaDexEnabled: Boolean
        get() = partnerSettings.systemSettings?.isLivePellaDexEnabled == true

    val isMultipleFreeBetsAllowed: Boolean
        get() = partnerSettings.systemSettings?.isMultipleFreeBetsAllowed == true

    val showMaxButton: Boolean
        get() = !BuildConfigApp.isProjectX

    /**
     * Bet type selection is offered when select-bet is on or a tournament window is configured.
     */
    @JvmStatic
    val canChooseBetType: Boolean
        get() = isSelectBetEnable || isTournamentEnable

    /**
     * Uses the system setting when present, otherwise whether any goals-ahead bonus exists.
     */
    @JvmStatic
    val isGoalAheadEnabled: Boolean
        get() = if (partnerSettings.systemSettings?.isGoalAheadEnabled == null) {
            // Used only when the system setting is absent. An explicit false disables the feature
            // even if goals-ahead bonuses exist.
            !partnerSettings.bettingBonus?.goalsAhead.isNullOrEmpty()
        } else {
            partnerSettings.systemSettings?.isGoalAheadEnabled == true
        }

    /**
     * Uses the system setting when present, otherwise whether any bore-draw bonus exists.
     */
    @JvmStatic
    val isTelvaViaEnabled: Boolean
        get() = if (partnerSettings.systemSettings?.isTelvaViaEnabled == null) {
            // Used only when the system setting is absent. An explicit false disables the feature
            // even if bore-draw bonuses exist.
            !partnerSettings.bettingBonus?.telvaVia.isNullOrEmpty()
        } else {
            partnerSettings.systemSettings?.isTelvaViaEnabled == true
        }

    @JvmStatic
    val showLeagueNameOnStakeCard: Boolean
        get() = partnerSettings.systemSettings?.showLeagueNameOnStakeCard == true

    val showExtraZerosOnOdds: Boolean
        get() = partnerSettings.systemSettings?.showExtraZerosOnOdds == true

    val showPellaDexIconOnEventRow: Boolean
        get() = partnerSettings.systemSettings?.showPellaDexIconOnEventRow == true
}
