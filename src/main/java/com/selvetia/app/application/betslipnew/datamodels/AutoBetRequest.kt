/*
 * Carries an auto-bet request that Jackson maps to JSON, with hasAutoBetOnlyPreMatch written under
 * the key isAutoBetOnlyPreMatch and unknown keys ignored on read.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is non-nullable, so the NON_NULL rule never drops a key from this request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoBetRequest(
    /*AutoBet amount*/
    @JsonProperty("amount")
    val amount: Double,
    @JsonProperty("applicationType")
    val applicationType: Int,
    /*The autoBet will only be applied to PreMatch bets*/
    @JsonProperty("isAutoBetOnlyPreMatch")
    val hasAutoBetOnlyPreMatch: Boolean,

    @JsonProperty("maxFactor")
    val maxFactor: Double,
    @JsonProperty("minFactor")
    val minFactor: Double,

    /*Bets*/
    @JsonProperty("stakes")
    val stakes: List<AutoBet>,
    @JsonProperty("viewType")
    val viewType: Int
)
