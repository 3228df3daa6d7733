/*
 * Models a coupon fetched by booking number as a Jackson-mapped data class whose properties are
 * bound to capitalised JSON keys. It holds the coupon's bets, booked and checked stakes, bet
 * amounts, tax amounts, limits and factor-change flags. Every property is nullable and has a
 * default such as false, 0, 0.0 or an empty collection.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped instead of failing the parse. When serialized, only null properties
 * are dropped, so default values like 0 or false are still written. Bets and SimilarStakes are
 * untyped, so Jackson fills them with plain maps, lists, strings, numbers or booleans as the JSON
 * dictates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetCouponByBookingNumberResponse(
    @field:JsonProperty("Bets")
    val bets: List<Any>? = emptyList(),
    @field:JsonProperty("StakesList")
    val stakesList: List<BookedStakeResponse>? = emptyList(),
    @field:JsonProperty("SimilarStakes")
    val similarStakes: Map<String, Any>? = emptyMap(),
    @field:JsonProperty("IgnoreFactorChanges")
    val ignoreFactorChanges: Boolean? = false,
    @field:JsonProperty("IsOutOfRiskFaktor")
    val isOutOfRiskFaktor: Boolean? = false,
    @field:JsonProperty("FactorChangesSmaller")
    val factorChangesSmaller: Boolean? = false,
    @field:JsonProperty("FactorChangesHigher")
    val factorChangesHigher: Boolean? = false,
    @field:JsonProperty("IgnoreArgumentChanges")
    val ignoreArgumentChanges: Boolean? = false,
    @field:JsonProperty("BetWalletType")
    val betWalletType: Int? = 0,
    @field:JsonProperty("LanguageId")
    val languageId: Int? = 0,
    @field:JsonProperty("ApplicationType")
    val applicationType: Int? = 0,
    @field:JsonProperty("ViewType")
    val viewType: Int? = 0,
    @field:JsonProperty("CouponBetMode")
    val couponBetMode: Int? = 0,
    @field:JsonProperty("BetedWithFactorChange")
    val betedWithFactorChange: Boolean? = false,
    @field:JsonProperty("BetAmount")
    val betAmount: Double? = 0.0,
    @field:JsonProperty("BetTaxAmount")
    val betTaxAmount: Double? = 0.0,
    @field:JsonProperty("PossibleWinTaxAmount")
    val possibleWinTaxAmount: Double? = 0.0,
    @field:JsonProperty("BetMinLimit")
    val betMinLimit: Double? = 0.0,
    @field:JsonProperty("BetMaxLimit")
    val betMaxLimit: Double? = 0.0,
    @field:JsonProperty("PossibleWin")
    val possibleWin: Double? = 0.0,
    @field:JsonProperty("BetType")
    val betType: Int? = 0,
    @field:JsonProperty("SystemIndex")
    val systemIndex: Int? = 0,
    @field:JsonProperty("CheckedStakesList")
    val checkedStakesList: List<BookedStakeResponse>? = emptyList()
)
