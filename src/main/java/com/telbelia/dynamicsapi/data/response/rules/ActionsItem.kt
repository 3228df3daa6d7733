/*
 * Describes one named action of a rule, with its settings nested in a ValuesResponse object.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both keys are optional, and absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ActionsItem(

	@field:JsonProperty("values")
	val values: ValuesResponse? = null,

	@field:JsonProperty("name")
	val name: String? = null
)
