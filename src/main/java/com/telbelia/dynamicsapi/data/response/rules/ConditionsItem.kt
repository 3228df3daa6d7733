/*
 * Models one named rule condition that holds a list of OperationsItem entries.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent name or operations key stays null, not an empty list, so callers must null-check
 * before iterating.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ConditionsItem(

	@field:JsonProperty("operations")
	val operations: List<OperationsItem>? = null,

	@field:JsonProperty("name")
	val name: String? = null
)
