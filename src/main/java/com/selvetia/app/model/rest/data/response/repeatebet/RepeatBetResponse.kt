/*
 * Holds the reply the server sends after repeating a bet, as a Jackson data-binding target read
 * from a PascalCase JSON object. Every key maps through a field-level JsonProperty onto a
 * camelCase Kotlin property, so the JSON name, not the Kotlin name, decides what gets filled.
 * Nested objects are read into DictComboBetsAmount, SimilarStakes, StakesItem and StatusException.
 * Keys whose shape is left open are typed Any?, so they hold whatever generic value Jackson builds
 * for them: a map, a list, a string, a number or null. The type only carries data and does no
 * checks of its own.
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Any key missing from the JSON keeps its default: null for all properties except betFactor, which
 * stays 1.0. For example, a reply of just {"IsBetPlaced":true} gives isBetPlaced true, betFactor
 * 1.0 and everything else null. Because of ignoreUnknown, extra keys from the server are skipped
 * instead of failing the parse. NON_NULL only matters when writing the object back out, and it
 * then leaves null properties out of the JSON. Int properties cannot hold numbers outside the
 * 32-bit range, so Jackson fails on such a value instead of cutting it down. uTCFillDate stays a
 * raw string and is never parsed as a date.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class RepeatBetResponse(

    @field:JsonProperty("DictComboBetsAmount")
    val dictComboBetsAmount: DictComboBetsAmount? = null,

    @field:JsonProperty("OrderNumber")
    val orderNumber: Int? = null,

    @field:JsonProperty("CouponBetMode")
    val couponBetMode: Int? = null,

    @field:JsonProperty("BetedWithFactorChange")
    val betedWithFactorChange: Boolean? = null,

    @field:JsonProperty("PartnerUserBonusType")
    val partnerUserBonusType: Int? = null,

    @field:JsonProperty("JackpotName")
    val jackpotName: Any? = null,

    @field:JsonProperty("DayMbetId")
    val dayMbetId: Int? = null,

    @field:JsonProperty("SportLotoNumbers")
    val sportLotoNumbers: Any? = null,

    @field:JsonProperty("ComboBetAmounts")
    val comboBetAmounts: Any? = null,

    @field:JsonProperty("FactorChangesHigher")
    val factorChangesHigher: Boolean? = null,

    @field:JsonProperty("MultipliedWinCalculationType")
    val multipliedWinCalculationType: Int? = null,

    @field:JsonProperty("IsJackpotWin")
    val isJackpotWin: Boolean? = null,

    @field:JsonProperty("IsOutOfRiskFaktor")
    val isOutOfRiskFaktor: Boolean? = null,

    @field:JsonProperty("IsBetPlaced")
    val isBetPlaced: Boolean? = null,

    @field:JsonProperty("SimilarStakes")
    val similarStakes: SimilarStakes? = null,

    @field:JsonProperty("StakesList")
    val stakesList: List<StakesItem>? = null,

    @field:JsonProperty("IgnoreArgumentChanges")
    val ignoreArgumentChanges: Boolean? = null,

    @field:JsonProperty("TimeStamp")
    val timeStamp: Int? = null,

    @field:JsonProperty("TransactionId")
    val transactionId: Int? = null,

    @field:JsonProperty("ApplicationType")
    val applicationType: Int? = null,

    @field:JsonProperty("BettingBonusList")
    val bettingBonusList: Any? = null,

    @field:JsonProperty("WinMultipliedFactor")
    val winMultipliedFactor: Double? = null,

    @field:JsonProperty("IsGeneratedBet")
    val isGeneratedBet: Boolean? = null,

    @field:JsonProperty("WinMultipliedUrl")
    val winMultipliedUrl: Any? = null,

    @field:JsonProperty("UTCFillDate")
    val uTCFillDate: String? = null,

    @field:JsonProperty("BettingRuleId")
    val bettingRuleId: Int? = null,

    @field:JsonProperty("ViewType")
    val viewType: Int? = null,

    @field:JsonProperty("FD")
    val fD: Int? = null,

    @field:JsonProperty("IsUnlimitBet")
    val isUnlimitBet: Boolean? = null,

    @field:JsonProperty("ComboExpressBetAmont")
    val comboExpressBetAmont: Int? = null,

    @field:JsonProperty("BetWalletType")
    val betWalletType: Int? = null,

    @field:JsonProperty("BettingBonusTypeName")
    val bettingBonusTypeName: Any? = null,

    @field:JsonProperty("BetAmount")
    val betAmount: Int? = null,

    @field:JsonProperty("ComboHasSystemBet")
    val comboHasSystemBet: Boolean? = null,

    @field:JsonProperty("ComboSingleBetsMinAmontLive")
    val comboSingleBetsMinAmontLive: Int? = null,

    @field:JsonProperty("BettingBonusValue")
    val bettingBonusValue: Int? = null,

    @field:JsonProperty("BettingBonusType")
    val bettingBonusType: Int? = null,

    @field:JsonProperty("StatusException")
    val statusException: StatusException? = null,

    @field:JsonProperty("IsCouponUpdated")
    val isCouponUpdated: Boolean? = null,

    @field:JsonProperty("JackpotWinAmount")
    val jackpotWinAmount: Int? = null,

    @field:JsonProperty("MaxWinAmount")
    val maxWinAmount: Int? = null,

    @field:JsonProperty("ComboSingleBetsMaxAmontLive")
    val comboSingleBetsMaxAmontLive: Int? = null,

    @field:JsonProperty("FactorChangesSmaller")
    val factorChangesSmaller: Boolean? = null,

    @field:JsonProperty("LiveBetWaitTime")
    val liveBetWaitTime: Int? = null,

    @field:JsonProperty("ComboSingleBetsMinAmontPrematch")
    val comboSingleBetsMinAmontPrematch: Int? = null,

    @field:JsonProperty("BetFactor")
    val betFactor: Double = 1.0,

    @field:JsonProperty("IsApiBet")
    val isApiBet: Boolean? = null,

    @field:JsonProperty("CheckNumber")
    val checkNumber: Int? = null,

    @field:JsonProperty("SuccessType")
    val successType: Int? = null,

    @field:JsonProperty("BetTaxAmount")
    val betTaxAmount: Int? = null,

    @field:JsonProperty("IgnoreFactorChanges")
    val ignoreFactorChanges: Boolean? = null,

    @field:JsonProperty("InitialWinAmount")
    val initialWinAmount: Int? = null,

    @field:JsonProperty("IsGetLuckyWheelSpin")
    val isGetLuckyWheelSpin: Boolean? = null,

    @field:JsonProperty("IsBetEdit")
    val isBetEdit: Boolean? = null,

    @field:JsonProperty("SystemIndex")
    val systemIndex: Int? = null,

    @field:JsonProperty("PossibleWinTaxAmount")
    val possibleWinTaxAmount: Int? = null,

    @field:JsonProperty("PossibleWin")
    val possibleWin: Int? = null,

    @field:JsonProperty("BetType")
    val betType: Int? = null,

    @field:JsonProperty("UserId")
    val userId: Int? = null,

    @field:JsonProperty("ComboSingleBetsMaxAmontPrematch")
    val comboSingleBetsMaxAmontPrematch: Int? = null,

    @field:JsonProperty("PartneId")
    val partneId: Int? = null,

    @field:JsonProperty("LanguageId")
    val languageId: Int? = null,
)
