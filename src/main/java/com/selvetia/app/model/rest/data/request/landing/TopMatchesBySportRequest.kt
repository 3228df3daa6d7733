package com.selvetia.app.model.rest.data.request.landing

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * [sportId]: The sport identifier.
 * [languageId]: Represents the language identifier.
 * [systemId]: Represents the system identifier.
 * [stakeTypes]: StakeTypes identifiers.
 * [matchCount]: Represents the response matches count.
 * [countryCode]:  The ISO code of the country.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TopMatchesBySportRequest(@JsonProperty("sportID") val sportId: Int,
                                    @JsonProperty("languageId") val languageId: Int,
                                    @JsonProperty("systemId") val systemId: Int,
                                    @JsonProperty("stakeTypes") val stakeTypes: List<Int>,
                                    @JsonProperty("matchCount") val matchCount: Int,
                                    @JsonProperty("countryCode") val countryCode: String)
