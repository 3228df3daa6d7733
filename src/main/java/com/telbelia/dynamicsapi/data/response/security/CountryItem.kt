/*
 * Carries a country's code, name and numeric id, nested inside SecurityResponseItem.
 */
package com.telbelia.dynamicsapi.data.response.security

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id is a non-null Int, so a missing id reads as 0, the same as a real id of 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CountryItem(

	@field:JsonProperty("code")
	val code: String? = null,

	@field:JsonProperty("name")
	val name: String? = null,

	@field:JsonProperty("id")
	val id: Int = 0
)
