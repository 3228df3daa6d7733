/*
 * Holds the per-user settings that a server response carries, read from JSON by Jackson into one
 * immutable data class. Each property is bound to its JSON key by an annotation on its backing
 * field, so the Kotlin name can differ from the key, as with CouldBetPlus feeding isChequeRedact
 * and IsAutobetEnabled feeding hasAutoBet. Keys the class does not declare are skipped rather than
 * failing the read. The nested bet rules are handed to UnlimitBetRulesResponse. Beyond what a data
 * class generates, the type has no methods or shared state.
 */
package com.selvetia.data.response.user

import com.selvetia.data.response.settings.UnlimitBetRulesResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserSettings(
    @field:JsonProperty("MelveDorAmount")
    val melveDorAmount: Int = 0,

    @field:JsonProperty("OddFormat")
    val oddFormat: Any? = null,

    @field:JsonProperty("TimeFormat")
    val timeFormat: Any? = null,

    @field:JsonProperty("AllEventIds")
    val allEventIds: MutableList<Int>? = null,

    @field:JsonProperty("PrematchEventIds")
    val prematchEventIds: List<Int>? = null,

    @field:JsonProperty("IsShowBalance")
    val isShowBalance: Any? = null,

    @JvmField
    @field:JsonProperty("IsTournamentEnabledForUser")
    val isTournamentEnabledForUser: Boolean = false,

    @JvmField
    @field:JsonProperty("TournamentIntervalStart")
    val tournamentIntervalStart: String? = null,

    @field:JsonProperty("AcceptOddChanges")
    val isAcceptOddChanges: Boolean = false,

    @field:JsonProperty("AcceptArgChanges")
    val isAcceptArgChanges: Boolean = false,

    @field:JsonProperty("IsTournamentBetEanbled")
    val isIsTournamentBetEanbled: Boolean = false,

    @field:JsonProperty("IsPellaDexEnabled")
    val isPellaDexEnabled: Boolean = true,

    @field:JsonProperty("IsLivePellaDexEnabled")
    val isLivePellaDexEnabled: Boolean = true,

    @field:JsonProperty("FavoriteAmounts")
    val favoriteAmounts: List<Double>? = null,

    @field:JsonProperty("StakeIds")
    val stakeIds: LinkedHashMap<Int, List<Int>> = LinkedHashMap(),

    @field:JsonProperty("AcceptHigherOddChanges")
    val isAcceptHigherOddChanges: Boolean = false,

    @field:JsonProperty("IsDayOfMultiBetsAllowedForUser")
    val isDayOfMultiBetsAllowedForUser: Boolean = false,

    @field:JsonProperty("DateFormat")
    val dateFormat: Any? = null,

    @field:JsonProperty("LiveEventIds")
    val liveEventIds: List<Int>? = null,

    @field:JsonProperty("ChampionshipIds")
    val championshipIds: List<Int>? = null,

    @field:JsonProperty("ChampionshipGUIds")
    val championshipGIds: List<String> = emptyList(),

    @JvmField
    @field:JsonProperty("TournamentIntervalEnd")
    val tournamentIntervalEnd: String? = null,

    @field:JsonProperty("TournamentPeriod")
    val tournamentPeriod: Int = 0,

    @JvmField
    @field:JsonProperty("UserID")
    val userID: Int = 0,

    @field:JsonProperty("CurrencyRounding")
    val currencyRounding: Int = 0,

    @field:JsonProperty("SelectBet")
    val isSelectBet: Boolean = false,

    @field:JsonProperty("CouldBetPlus")
    val isChequeRedact: Boolean = false,

    @field:JsonProperty("IsEnabledPartialCashout")
    val isPartialCashout: Boolean = false,

    @field:JsonProperty("IsMultipleSingleBetsAllowed")
    val isMultipleSingleBetsAllowed: Boolean = false,

    @field:JsonProperty("IsMivoLiaTournamentEnabled")
    val isMivoLiaTournamentEnabled: Boolean = false,

    @JvmField
    @field:JsonProperty("IsAISportEnabledForUser")
    val isAISportEnabledForUser: Boolean = false,

    @field:JsonProperty("MinBetAmount")
    val minBetAmount: Double = 0.0,

    @field:JsonProperty("IsOnlineChatEnabled")
    val isOnlineChatEnabled: Boolean = false,

    @JvmField
    @field:JsonProperty("TalsaVoMaxEventsCount")
    val talsaVoMaxEventsCount: Int = 0,

    @JvmField
    @field:JsonProperty("TalsaVoMaxTotalOdd")
    val talsaVoMaxTotalOdd: BigDecimal = BigDecimal(-1),

    @field:JsonProperty("IsMobileNotificationEnabled")
    val isMobileNotificationEnabled: Boolean = false,

    @field:JsonProperty("IsAutoCashoutEnabled")
    val isAutoCashoutEnabled: Boolean = false,

    @field:JsonProperty("IsGroupStagePromoEnabledForUser")
    val isGroupStagePromoEnabledForUser: Boolean = false,

    @field:JsonProperty("UnlimitBetRules")
    val unlimitBetRules: UnlimitBetRulesResponse? = null,

    @field:JsonProperty("IsAutobetEnabled")
    val hasAutoBet: Boolean = false,

    @field:JsonProperty("IsTelvaViaEnabled")
    val isTelvaViaEnabled: Boolean = false,

    @field:JsonProperty("IsGoalAheadEnabled")
    val isGoalAheadEnabled: Boolean = false,

    @field:JsonProperty("IsJackpotEnabled")
    val isJackpotEnabled: Boolean = false,

    @field:JsonProperty("IsDynamicWidgetsEnabled")
    val isDynamicWidgetsEnabled: Boolean = true
)
