/*
 * Request body that asks for the markets of one match and odd.
 */
package com.selvetia.app.model.rest.data.request.bet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The keys sit on the constructor parameters, so Jackson uses them when building this object.
 * Neither ID is nullable or has a default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetOfferMarketsPayload(
    @param:JsonProperty("matchId") val matchId: Int,
    @param:JsonProperty("oddId") val oddId: Long,
)
