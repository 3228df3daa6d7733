/*
 * Holds a popup's alias, period type code and allowed show count; period resolves the code to a
 * RuleActionPeriod, or null.
 */
package com.selvetia.data.store.rules

import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessRulesDialogParamsData(
    @field:JsonProperty("popupAlias") val popupAlias: String? = null,
    @field:JsonProperty("periodId") val periodId: Int? = null,
    @field:JsonProperty("maxCount") val maxCount: Int = 0,
) {

    val period get() = RuleActionPeriod.safeValue(periodId)
}
