/*
 * Holds a user's balance details read from JSON under short keys, where each single bonus and the
 * default wallet id may be absent (null) and the bonus list defaults to empty.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped rather than failing deserialization, and null properties are
 * left out when this object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetUserBalanceDetailsResponse constructor(

    @field:JsonProperty("R")
    val realBonus: Bonus? = null,
    @field:JsonProperty("B")
    val sportBonus: Bonus? = null,
    @field:JsonProperty("T")
    val tournamentBonus: Bonus? = null,
    @field:JsonProperty("CB")
    val cashBackBonus: Bonus? = null,
    @field:JsonProperty("DWId")
    val defaultWalletId: Int? = null,
    @field:JsonProperty("BL")
    val bonusList: List<Bonus> = arrayListOf()
)
