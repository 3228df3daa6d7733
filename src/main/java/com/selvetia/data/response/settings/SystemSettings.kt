/*
 * Holds the settings payload that Jackson maps from JSON, one constructor property per key named
 * in its JsonProperty annotation, and can lay a user's settings over it. A SystemSettings is built
 * from the server-wide response, and mapUserSettingsToSystemSettings then yields the object
 * callers should read for user-level values. Until that call, every user-level property still
 * holds its server value or its constructor default. Most properties are read-only, but
 * currencyRounding and isMivoLiaTournamentEnabled are var, so any code holding the same instance
 * sees changes to either one. Constructor defaults apply whenever Kotlin code builds the class and
 * leaves arguments out.
 */
package com.selvetia.data.response.settings

import com.selvetia.data.response.user.UserSettings
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * With ignoreUnknown, keys in the JSON that match no JsonProperty name are skipped rather than
 * failing the read. NON_NULL affects only writing: a property whose value is null is left out of
 * the output. Empty strings, false, 0, -1 and empty collections are still written. Several flags
 * are Boolean? with a default of false, such as isAutoCashoutEnabled and showTaxRules. These can
 * still hold null, so readers must handle three states and not two. Key names are matched exactly,
 * including spellings such as "IsTournamentBetEanbled".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SystemSettings(
    @JsonProperty("AutoBetType")
    val autoBetType: String = "",

    @JsonProperty("IsCashbackEnabled")
    val isCashbackEnabled: Boolean = false,

    @JsonProperty("UserSystemName")
    val userSystemName: String = "",

    @JsonProperty("LanguageShortName")
    val languageShortName: String? = "",

    @JsonProperty("LangName")
    val langName: String? = "",

    @JsonProperty("CurrencyFactor")
    val currencyFactor: String? = "",

    @JsonProperty("AlphabeticCode")
    val alphabeticCode: String? = "",

    @JsonProperty("CurrencyRoundingInput")
    val currencyRoundingInput: Int = 0,

    @JsonProperty("CurrencyRounding")
    var currencyRounding: Int = 0,

    @JsonProperty("IsExternal")
    val isExternal: Boolean = false,

    @JsonProperty("IsFactorRounded")
    val isFactorRounded: Boolean = false,

    @JsonProperty("IsRoundingToUpFrom5")
    val isRoundingToUpFrom5: Boolean = false,

    @JsonProperty("IsExtended")
    val isExtended: Boolean = false,

    @JsonProperty("IsMultipleSingleBetsAllowed")
    val isMultipleSingleBetsAllowed: Boolean = false,

    @JsonProperty("MaxExpressFactor")
    val maxExpressFactor: BigDecimal = DEFAULT_MAX_EXPRESS_FACTOR,

    @JsonProperty("MaxOddFactor")
    val maxOddFactor: BigDecimal = DEFAULT_MAX_ODD_FACTOR,

    @JsonProperty("TalsaVoBonusByPercent")
    val talsaVoBonusByPercent: String = "",

    @JsonProperty("SelectBet")
    val selectBet: Boolean = false,

    @JsonProperty("FailedLoginAttemptsCount")
    val failedLoginAttemptsCount: String = "",

    @JsonProperty("IsTransferWallet")
    val isTransferWallet: Boolean = false,

    @JsonProperty("IsAutoCashoutEnabled")
    val isAutoCashoutEnabled: Boolean? = false,

    @JsonProperty("IsUBetEnabled")
    val isUBetEnabled: Boolean = false,

    @JsonProperty("IsBookBetEnabled")
    val isBookBetEnabled: Boolean = false,

    @JsonProperty("IsBetCheckerEnabled")
    val isBetCheckerEnabled: Boolean = false,

    @JsonProperty("IsTalsaVoOfDayEnabled")
    val isTalsaVoOfDayEnabled: Boolean = true,

    @JsonProperty("IsBetGeneratorEnabled")
    val isBetGeneratorEnabled: Boolean = false,

    @JsonProperty("IsLiveStreamEnabled")
    val isLiveStreamEnabled: Boolean = true,

    @JsonProperty("IsAsianHandicapViewEnabled")
    val isAsianHandicapViewEnabled: Boolean = false,

    @JsonProperty("IsMivoLiaTournamentEnabled")
    var isMivoLiaTournamentEnabled: Boolean = false,

    @JsonProperty("IsAISportEnabled")
    val isAISportEnabled: Boolean = false,

    @JsonProperty("IsJackpotEnabled")
    val isJackpotEnabled: Boolean = false,

    @JsonProperty("IsActiveCashout")
    val isActiveCashout: Boolean = false,

    @JsonProperty("IsTokenProvidedBySport")
    val isTokenProvidedBySport: Boolean = false,

    @JsonProperty("IsActiveAutoCashoutLowerRange")
    val isActiveAutoCashOutLowerRange: Boolean? = false,

    @JsonProperty("IsOnlineChatEnabled")
    val isOnlineChatEnabled: Boolean = false,

    @JsonProperty("IsWebNotificationEnabled")
    val isWebNotificationEnabled: Boolean = false,

    @JsonProperty("DefaultWalletType")
    val defaultWalletType: String = "",

    @JsonProperty("DefaultOddsFormat")
    val defaultOddsFormat: Int = -1,

    @JsonProperty("IsAllinEnabled")
    val isAllinEnabled: Boolean = false,

    @JsonProperty("IsAnnouncementEnabled")
    val isAnnouncementEnabled: Boolean = false,

    @JsonProperty("HadTournament")
    val hadTournament: Boolean = false,

    @JsonProperty("PellaDexQuantityInExpress")
    val pellaDexQuantityInExpress: Int = 0,

    @JsonProperty("PellaDexLiveQuantityInExpress")
    val pellaDexLiveQuantityInExpress: Int = 0,

    @JsonProperty("TimeZoneOffset")
    val timeZoneOffset: String = "",

    @JsonProperty("IsActiveBetCheckerCaptcha")
    val isActiveBetCheckerCaptcha: Boolean = false,

    @JsonProperty("IsAutobetEnabled")
    val isAutobetEnabled: Boolean = false,

    @JsonProperty("IsEnglishURL")
    val isEnglishURL: Boolean = false,

    @JsonProperty("SetBetamountToZero")
    val setBetamountToZero: Boolean = false,

    @JsonProperty("LiveScoreUrl")
    val liveScoreUrl: String? = null,

    @JsonProperty("ShowTournamentWallet")
    val showTournamentWallet: Boolean = false,

    @JsonProperty("MainLiveInfoTVOrdering")
    val mainLiveInfoTVOrdering: String = "",

    @JsonProperty("AsianStakeTypesDisplayStyle")
    val asianStakeTypesDisplayStyle: String = "",

    @JsonProperty("StatsUrl")
    val statsUrl: String = "",

    @JsonProperty("AcceptHigherOddsChanges")
    val acceptHigherOddsChanges: Boolean = false,

    @JsonProperty("IsTotoexpertEnabled")
    val isTotoexpertEnabled: Boolean = false,

    @JsonProperty("AcceptArgumentChanges")
    val acceptArgumentChanges: Boolean = false,

    @JsonProperty("AcceptOddChangesDefault")
    val acceptOddChangesDefault: Boolean = false,

    @JsonProperty("AcceptArgumentChangesDefault")
    val acceptArgumentChangesDefault: Boolean = false,

    @JsonProperty("IsLongDraveNorEnabled")
    val isLongDraveNorEnabled: Boolean? = false,

    @JsonProperty("IsMotivationalMessageEnabled")
    val isMotivationalMessageEnabled: Boolean = false,

    @JsonProperty("IsGroupStagePromoEnabled")
    val isGroupStagePromoEnabled: Boolean = false,

    @JsonProperty("CdnCustomHostname")
    val cdnCustomHostname: String? = null,

    @JsonProperty("EnableMultiTopBanners")
    val isMultiTopBannerEnabled: Boolean = false,

    @JsonProperty("ShowTaxRules")
    val showTaxRules: Boolean? = false,

    @JsonProperty("IsMultipleFreebetsAllowed")
    val isMultipleFreeBetsAllowed: Boolean? = null,

    @JsonProperty("ShowExtraZerosOnOdds")
    val showExtraZerosOnOdds: Boolean? = null,

    @JsonProperty("HomePageWidgetsOrdering")
    val homePageWidgetsOrdering: String? = null,

    @JsonProperty("ShowPellaDexIconOnEventRow")
    val showPellaDexIconOnEventRow: Boolean? = false,

    @JsonProperty("ShowLeagueNameOnStakeCard")
    val showLeagueNameOnStakeCard: Boolean = false,

    @JsonProperty("EnableMelveDor")
    val enableMelveDor: Boolean = false,

    @JsonProperty("MelveDorAmount")
    val melveDorAmount: Int = 0,

    @JsonProperty("OddFormat")
    val oddFormat: Any? = null,

    @JsonProperty("TimeFormat")
    val timeFormat: Any? = null,

    @JsonProperty("AllEventIds")
    val allEventIds: List<Int>? = null,

    @JsonProperty("PrematchEventIds")
    val prematchEventIds: List<Int>? = null,

    @JsonProperty("IsShowBalance")
    val isShowBalance: Any? = null,

    @JsonProperty("IsTournamentEnabledForUser")
    val isTournamentEnabledForUser: Boolean = false,

    @JsonProperty("TournamentIntervalStart")
    val tournamentIntervalStart: String? = null,

    @JsonProperty("AcceptOddChanges")
    val isAcceptOddChanges: Boolean = false,

    @JsonProperty("IsTournamentBetEanbled")
    val isIsTournamentBetEanbled: Boolean = false,

    @JsonProperty("FavoriteAmounts")
    val favoriteAmounts: List<Double>? = null,

    @JsonProperty("StakeIds")
    val stakeIds: LinkedHashMap<Int, List<Int>> = linkedMapOf(),

    @JsonProperty("AcceptHigherOddChanges")
    val isAcceptHigherOddChanges: Boolean = false,

    @JsonProperty("IsDayOfMultiBetsAllowedForUser")
    val isDayOfMultiBetsAllowedForUser: Boolean = true,

    @JsonProperty("DateFormat")
    val dateFormat: Any? = null,

    @JsonProperty("LiveEventIds")
    val liveEventIds: List<Int>? = null,

    @JsonProperty("ChampionshipIds")
    val championshipIds: List<Int>? = null,

    @JsonProperty("ChampionshipGUIds")
    val championshipGIds: List<String> = emptyList(),

    @JsonProperty("TournamentIntervalEnd")
    val tournamentIntervalEnd: String? = null,

    @JsonProperty("TournamentPeriod")
    val tournamentPeriod: Int = 0,

    @JsonProperty("UserID")
    @JvmField
    val userID: Int = 0,

    @JsonProperty("CouldBetPlus")
    val isChequeRedact: Boolean = false,

    @JsonProperty("IsEnabledPartialCashout")
    val isPartialCashout: Boolean = false,

    @JsonProperty("MinBetAmount")
    val minBetAmount: Double = 0.0,

    @JsonProperty("TalsaVoMaxSelectionCount")
    val talsaVoMaxEventsCount: Int = 0,

    @JsonProperty("TalsaVoMaxTotalOdd")
    val talsaVoMaxTotalOdd: BigDecimal = DEFAULT_MAX_ODD_FACTOR,

    @JsonProperty("IsMobileNotificationEnabled")
    val isMobileNotificationEnabled: Boolean = false,

    @JsonProperty("IsAsianStakeTypesCombined")
    val isAsianStakeTypesCombined: Boolean = false,

    @JsonProperty("UnLimitBetRules")
    val unLimitBetRules: UnlimitBetRulesResponse? = null,

    @JsonProperty("IsPellaDexEnabled")
    val isPellaDexEnabled: Boolean = false,

    @JsonProperty("IsLivePellaDexEnabled")
    val isLivePellaDexEnabled: Boolean = false,

    @JsonProperty("IsDynamicWidgetsEnabled")
    val isDynamicWidgetsEnabled: Boolean = true,

    @JsonProperty("IsGoalAheadEnabled")
    val isGoalAheadEnabled: Boolean? = null,

    @JsonProperty("IsTelvaViaEnabled")
    val isTelvaViaEnabled: Boolean? = null,
) {

    // Returns a copy of these server-wide settings with the per-user values laid over them. Only
    // the properties listed below are taken from userSettings. Every other property keeps this
    // instance's value. A listed property is replaced even when the user value is null or a
    // default, so the system value is not kept as a fallback. isTalsaVoOfDayEnabled and
    // isDayOfMultiBetsAllowedForUser both come from userSettings.isDayOfMultiBetsAllowedForUser,
    // so they are always equal after mapping. Keep them in step if either source changes.
    // isAutobetEnabled comes from hasAutoBet, and isChequeRedact comes from the "CouldBetPlus"
    // key, so the names on the two sides do not line up one to one.
    fun mapUserSettingsToSystemSettings(userSettings: UserSettings?): SystemSettings {
        // A null userSettings gives back this same instance, not a copy. A later change to
        // currencyRounding or isMivoLiaTournamentEnabled on the result is therefore also a change
        // to the receiver. When userSettings is present, copy builds a new object, and the
        // receiver stays as it was.
        if (userSettings == null) return this
        // copy is shallow, so the lists and the stakeIds LinkedHashMap in the result are the same
        // objects that userSettings holds. Changing stakeIds through either object shows up in the
        // other. For example, with a server currencyRounding of 2 and a user value of 3, the
        // result has 3. autoBetType, which is not named in this call, keeps the server value. Both
        // var properties, currencyRounding and isMivoLiaTournamentEnabled, are always overwritten
        // from userSettings on this path.
        return copy(
            currencyRounding = userSettings.currencyRounding,
            isAutoCashoutEnabled = userSettings.isAutoCashoutEnabled,
            isTalsaVoOfDayEnabled = userSettings.isDayOfMultiBetsAllowedForUser,
            isMivoLiaTournamentEnabled = userSettings.isMivoLiaTournamentEnabled,
            isAISportEnabled = userSettings.isAISportEnabledForUser,
            isAutobetEnabled = userSettings.hasAutoBet,
            isGroupStagePromoEnabled = userSettings.isGroupStagePromoEnabledForUser,
            melveDorAmount = userSettings.melveDorAmount,
            oddFormat = userSettings.oddFormat,
            timeFormat = userSettings.timeFormat,
            allEventIds = userSettings.allEventIds,
            prematchEventIds = userSettings.prematchEventIds,
            isShowBalance = userSettings.isShowBalance,
            isTournamentEnabledForUser = userSettings.isTournamentEnabledForUser,
            tournamentIntervalStart = userSettings.tournamentIntervalStart,
            isAcceptOddChanges = userSettings.isAcceptOddChanges,
            isIsTournamentBetEanbled = userSettings.isIsTournamentBetEanbled,
            favoriteAmounts = userSettings.favoriteAmounts,
            stakeIds = userSettings.stakeIds,
            isAcceptHigherOddChanges = userSettings.isAcceptHigherOddChanges,
            isDayOfMultiBetsAllowedForUser = userSettings.isDayOfMultiBetsAllowedForUser,
            dateFormat = userSettings.dateFormat,
            liveEventIds = userSettings.liveEventIds,
            championshipIds = userSettings.championshipIds,
            championshipGIds = userSettings.championshipGIds,
            tournamentIntervalEnd = userSettings.tournamentIntervalEnd,
            tournamentPeriod = userSettings.tournamentPeriod,
            userID = userSettings.userID,
            isChequeRedact = userSettings.isChequeRedact,
            isPartialCashout = userSettings.isPartialCashout,
            minBetAmount = userSettings.minBetAmount,
            talsaVoMaxEventsCount = userSettings.talsaVoMaxEventsCount,
            talsaVoMaxTotalOdd = userSettings.talsaVoMaxTotalOdd,
            isMobileNotificationEnabled = userSettings.isMobileNotificationEnabled,
            unLimitBetRules = userSettings.unlimitBetRules,
            isPellaDexEnabled = userSettings.isPellaDexEnabled,
            isLivePellaDexEnabled = userSettings.isLivePellaDexEnabled,
            isDynamicWidgetsEnabled = userSettings.isDynamicWidgetsEnabled,
            isGoalAheadEnabled = userSettings.isGoalAheadEnabled,
            isTelvaViaEnabled = userSettings.isTelvaViaEnabled,
        )
    }

    // Private to the class, these constants serve only as constructor defaults. Code outside the
    // class cannot compare against them, so it sees only the resulting property values.
    private companion object {
        /**
         * Used only as the default for maxExpressFactor. BigDecimal.valueOf(1000) has scale 0, and
         * BigDecimal.equals compares scale as well as value. A value read from JSON as 1000.0 is
         * therefore not equal to this default under the data class equals, even though compareTo
         * returns 0.
         */
        val DEFAULT_MAX_EXPRESS_FACTOR = BigDecimal.valueOf(1000)
        /**
         * Used both for maxOddFactor and for talsaVoMaxTotalOdd, so changing it moves both
         * defaults. It is kept apart from DEFAULT_MAX_EXPRESS_FACTOR even though both are 1000, so
         * the express cap and the odd cap can differ.
         */
        val DEFAULT_MAX_ODD_FACTOR = BigDecimal.valueOf(1000)
    }
}
