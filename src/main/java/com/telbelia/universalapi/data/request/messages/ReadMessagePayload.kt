/*
 * Models the JSON body that marks messages as read, sending their ids under the key Ids.
 */
package com.telbelia.universalapi.data.request.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null list omits Ids, and the private field is still written through its annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ReadMessagePayload(
    @field:JsonProperty("Ids")
    private val ids: MutableList<String>?
)
