/*
 * Holds a bet placement request for JSON through Jackson. Each constructor property is written
 * under the capitalized name set by its JsonProperty annotation. The mutable body properties hold
 * computed results apart from those constructor values.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.selvetia.app.model.rest.data.response.bet.bonus.BonusInfoForShare
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When reading, unknown fields are ignored. When writing, null values such as dayMbetId or bonusId
 * are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BetRequest(
    @field:JsonProperty("OrderNumber") val orderNumber: String,
    @field:JsonProperty("ApplicationType") val applicationType: Int,
    @field:JsonProperty("BetAmount") val betAmount: Double,
    @field:JsonProperty("BetType") val betType: Int,
    @field:JsonProperty("LanguageId") val languageId: Int,
    @field:JsonProperty("StakesList") val stakesList: List<Bet>,
    @field:JsonProperty("BonusType") val bonusType: Int,
    @field:JsonProperty("DayMbetId") val dayMbetId: Int?,
    @field:JsonProperty("SystemIndex") val systemIndex: Int,
    @field:JsonProperty("AgreeFactorChanges") val agreeFactorChanges: Boolean,
    @field:JsonProperty("AllowOutOfRisk") val allowOutOfRisk: Boolean,
    @field:JsonProperty("FactorChangesHigher") val factorChangesHigher: Boolean,
    @field:JsonProperty("IsTournament") val hasTournament: Boolean,
    @field:JsonProperty("BetWalletType") val betWalletType: Int,
    @field:JsonProperty("AgreeArgumentChanges") val agreeArgumentChanges: Boolean,
    @field:JsonProperty("IsUnlimitBet") var hasUnlimitBet: Boolean = false,
    @field:JsonProperty("BonusId") var bonusId: Long? = null
) {

    /**
     * Starts at 0.0 even though the type allows null. It is declared in the body, so the data
     * class equals, hashCode, copy and toString ignore it.
     */
    var possibleWin: Double? = 0.0

    /**
     * Also starts at 0.0 and is also outside the generated data class members.
     */
    var bonusFactor: Double? = 0.0

    /**
     * Empty by default, and not carried over by copy.
     */
    var bonusInfoForShareList: List<BonusInfoForShare> = emptyList()
}
