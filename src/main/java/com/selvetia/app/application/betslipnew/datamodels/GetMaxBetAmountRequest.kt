package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request model for getting the maximum bet amount
 */
data class GetMaxBetAmountRequest(
    @field:JsonProperty("OrderNumber")
    val orderNumber: String = "",
    @field:JsonProperty("ApplicationType")
    val applicationType: Int = 68,
    @field:JsonProperty("BetAmount")
    val betAmount: Double,
    @field:JsonProperty("BetType")
    val betType: Int,
    @field:JsonProperty("LanguageId")
    val languageId: Int,
    @field:JsonProperty("StakesList")
    val stakesList: List<Bet>,
    @field:JsonProperty("BonusType")
    val bonusType: Int = 0,
    @field:JsonProperty("DayMbetId")
    val dayMbetId: Int = 0,
    @field:JsonProperty("SystemIndex")
    val systemIndex: Int = 0,
    @field:JsonProperty("AgreeFactorChanges")
    val agreeFactorChanges: Boolean,
    @field:JsonProperty("AllowOutOfRisk")
    val allowOutOfRisk: Boolean,
    @field:JsonProperty("FactorChangesHigher")
    val factorChangesHigher: Boolean,
    @field:JsonProperty("IsTournament")
    val isTournament: Boolean,
    @field:JsonProperty("BetWalletType")
    val betWalletType: Int,
    @field:JsonProperty("AgreeArgumentChanges")
    val agreeArgumentChanges: Boolean,
)
