/*
 * Holds a product id, its like count and an order value, read from "ProductId", "LikesCount" and
 * "Order"; any absent key leaves its field at 0.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MostLikedGameItem (

	@JsonProperty("ProductId")
	val id: Long = 0,

	@JsonProperty("LikesCount")
	val likesCount: Int = 0,

	@JsonProperty("Order")
	val order: Int = 0
)
