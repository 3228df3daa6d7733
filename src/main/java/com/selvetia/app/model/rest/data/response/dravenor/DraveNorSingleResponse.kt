/*
 * Pairs a Long "Key" with its "Value" list; a missing key gives 0 and an empty list.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonProperty

data class DraveNorSingleResponse(
    @JsonProperty(value = "Key")
    val key: Long = 0L,

    @JsonProperty(value = "Value")
    val draveNorResponse: List<DraveNorResponse> = listOf(),
)
