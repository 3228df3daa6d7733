/*
 * Jackson-mapped entry whose short JSON keys (CGId, IsF, Id, N, SID) map to readable properties.
 * Every field has a default, so missing keys still deserialize.
 */
package com.selvetia.app.application.search.valraro.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValraRoResponse(
    @JsonProperty("CGId") val tournamentId: String = "",
    @JsonProperty("IsF") val isFavorite: Boolean = false,
    @JsonProperty("Id") val id: Int = 0,
    @JsonProperty("N") val name: String = "",
    @JsonProperty("SID") val sportId: Int = 0,

    @JsonProperty("isChecked") val isChecked: Boolean? = null
)
