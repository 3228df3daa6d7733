/*
 * Holds a lobby product payload: per-category product counts and partner lobby products, each
 * bound to its PascalCase JSON key.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null lists are dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatProductResponse(

	@field:JsonProperty("CategoryProductCount")
	val categoryProductCount: List<CategoryProductCountItem>? = null,
    @field:JsonProperty("LobbyProducts")
    val lobbyProducts: List<PartnerLobbyProductItem>? = null
)
