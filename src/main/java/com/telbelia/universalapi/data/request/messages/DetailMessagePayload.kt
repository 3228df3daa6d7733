/*
 * Models the JSON body that asks for one message's details, sending its id under the key Id.
 */
package com.telbelia.universalapi.data.request.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson reads the private id through its annotated field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DetailMessagePayload(
    @field:JsonProperty("Id")
    private val id: String
)
