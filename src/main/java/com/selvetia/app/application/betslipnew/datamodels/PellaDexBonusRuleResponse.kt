/*
 * Maps the short JSON keys MinO, MaxO and MNOS onto two odd limits and a selection count through
 * Jackson.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys leave both odd limits null and the selection count at zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexBonusRuleResponse(

    @JsonProperty("MinO")
    val minOdd: Double? = null,

    @JsonProperty("MaxO")
    val maxOdd: Double? = null,

    @JsonProperty("MNOS")
    val minNumberOfSelections: Int = 0
)
