/*
 * Wraps a list of bonus ids for Jackson under the key bonusIds; with no ids it sends an empty
 * list, which NON_NULL still includes.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetBonusRulesByBatchRequest(
    @field:JsonProperty("bonusIds")
    val bonusIds: List<Long> = emptyList()
)
