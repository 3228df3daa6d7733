/*
 * Maps one rule entry: its name, numeric id, type, and lists of conditions and actions, each
 * element parsed into its own item class.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ruleId is not nullable, so a missing key leaves -1, and NON_NULL still writes that value out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDGetRulesDataResponseItem(

	@field:JsonProperty("name")
	val name: String? = null,

	@field:JsonProperty("ruleId")
	val ruleId: Long = -1,

	@field:JsonProperty("type")
	val type: String? = null,

	@field:JsonProperty("conditions")
	val conditions: List<ConditionsItem>? = null,

	@field:JsonProperty("actions")
	val actions: List<ActionsItem>? = null
)
