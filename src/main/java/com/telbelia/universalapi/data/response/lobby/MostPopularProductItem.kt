/*
 * Holds one product id read from the JSON key ProductId; if the key is missing, the id stays 0.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the input are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MostPopularProductItem(
	@field:JsonProperty("ProductId")
	val id:Long =0
)
