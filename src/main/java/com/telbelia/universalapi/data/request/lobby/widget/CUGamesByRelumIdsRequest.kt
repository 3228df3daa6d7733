/*
 * Holds the JSON body that names a set of games by numeric id, with an optional partner id.
 */
package com.telbelia.universalapi.data.request.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_NULL, a null partnerId drops the PartnerId key from the JSON rather than sending null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUGamesByRelumIdsRequest(
    @field:JsonProperty("PartnerId") val partnerId: String? = null,
    @field:JsonProperty("ProductRgsIds") val gamesIds: List<Long>,
)
