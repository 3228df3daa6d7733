/*
 * Carries one product id from the JSON key "ProductId"; unknown keys are ignored, and a missing id
 * stays 0.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LastPlayedItemItem (

	@JsonProperty("ProductId")
	val id: Long = 0
)
