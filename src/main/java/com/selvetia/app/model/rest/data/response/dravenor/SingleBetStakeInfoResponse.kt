/*
 * Holds one stake's details read from JSON by Jackson, mapping short wire keys such as "STI" or
 * "IF" onto readable Kotlin properties.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing deserialization, and a key absent from the JSON
 * keeps its default, so stakeTypeId or cardType read as 0 while nullable fields read as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SingleBetStakeInfoResponse(
    @JsonProperty("A")
    val argument: Double? = null,
    @JsonProperty("AT")
    val awayTeam: String? = null,
    @JsonProperty("HT")
    val homeTeam: String? = null,
    @JsonProperty("STI")
    val stakeTypeId: Int = 0,
    @JsonProperty("STKN")
    val stakeName: String? = null,
    @JsonProperty("STN")
    val stakeTypeName: String? = null,
    @JsonProperty("PN")
    val periodName: String? = null,
    @JsonProperty("IF")
    val betOldFactor: Double = 0.0,
    @JsonProperty("BBSQ")
    val pellaDexSelectionCount: Int = 0,
    @JsonProperty("CT")
    val cardType: Int = 0,
    @JsonProperty("StackCode")
    val stackCode: Int? = null,
    @JsonProperty("EC")
    val eventCode: String? = null,
    @JsonProperty("EPTId")
    val periodTypeId: Int? = null
)
