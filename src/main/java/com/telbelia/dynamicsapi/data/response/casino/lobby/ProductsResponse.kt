/*
 * Holds a list of lobby games together with count data, bound by Jackson to the keys products,
 * groupAllActiveGamesCount and categoryCounts.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse

/**
 * All three fields are nullable and default to null, so a missing key stays null and is left out
 * again when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductsResponse(
    @field:JsonProperty("products") val products: List<CDLobbyGameResponse>? = null,
    @field:JsonProperty("groupAllActiveGamesCount") val groupAllActiveGamesCount: Int? = null,
    @field:JsonProperty("categoryCounts") val categoryCounts: List<CategoryCountsItem>? = null,
)
