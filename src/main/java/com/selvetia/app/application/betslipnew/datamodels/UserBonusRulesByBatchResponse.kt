/*
 * Jackson-bound wire model of one bonus's rules, keyed by short JSON names; the bet type, event
 * type and allow type arrive as raw Int ids, and the abuse flag may be null.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse, and null properties are omitted on
 * serialization. Keys missing from the input keep their defaults, so allow type becomes 1 while
 * the other two ids become 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserBonusRulesByBatchResponse(

    @field:JsonProperty("W")
    val wagering : WageringModelResponse? = null,

    @field:JsonProperty("AE")
    val allowedEvents: AllowedEventsModelResponse? = null,

    @field:JsonProperty("ABTId")
    val allowedBetTypeID: Int = 0,

    @field:JsonProperty("MNOS")
    val minNumbOfSelections : Int = 0,

    @field:JsonProperty("BA")
    val bonusAbuse : Boolean? = false,

    @field:JsonProperty("BETId")
    val bonusEventTypeID : Int = 0,

    /**
     * Isn't null
     */
    @field:JsonProperty("II")
    val isInclude: Boolean = false,

    @field:JsonProperty("ISMI")
    val isSpecialMarketsInclude: Boolean? = false,

    @field:JsonProperty("BOID")
    val bonusId: Long = 0,

    @field:JsonProperty("BAT")
    val bonusAllowType: Int = 1,

    @field:JsonProperty("BBR")
    val pellaDexBonusRule: PellaDexBonusRuleResponse? = null
)
