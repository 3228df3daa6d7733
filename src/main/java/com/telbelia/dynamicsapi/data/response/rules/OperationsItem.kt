/*
 * Models one named operation whose values arrive as a list of plain strings.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * values is null when the key is missing, while an empty JSON array gives an empty list instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class OperationsItem(

	@field:JsonProperty("values")
	val values: List<String>? = null,

	@field:JsonProperty("name")
	val name: String? = null,

	)
