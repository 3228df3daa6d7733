/*
 * Wraps a rules popup reply: a numeric code, a message, and the popup settings in RuleData.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * code falls back to 0 when absent and, being a non-null Int, is never dropped by NON_NULL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDRulesPopupResponse(

	@field:JsonProperty("code")
	val code: Int = 0,

	@field:JsonProperty("data")
	val data: RuleData? = null,

	@field:JsonProperty("message")
	val message: String? = null,




)
