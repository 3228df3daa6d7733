/*
 * Holds the sport, language, country and stake-type parameters for a prematch top-matches query,
 * mapped to JSON field names through Jackson annotations.
 */
package com.selvetia.app.model.rest.data.request.landing

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A Kotlin caller that omits eventsCount gets 10.
 */
data class TopMatchesPrematchRequest(@JsonProperty("sportID") val sportID: Int,
                                     @JsonProperty("langID") val langID: Int,
                                     @JsonProperty("countryCode") val countryCode: String,
                                     @JsonProperty("stakeTypes") val stakeTypes: List<Int>,
                                     @JsonProperty("eventsCount") val eventsCount: Int = 10)
