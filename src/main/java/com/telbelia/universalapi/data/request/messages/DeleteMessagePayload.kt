/*
 * Models the JSON body naming messages to delete, sending their ids under the key Ids.
 */
package com.telbelia.universalapi.data.request.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null ids list drops the Ids key from the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeleteMessagePayload(
    @field:JsonProperty("Ids")
    val ids: MutableList<String>?
)
