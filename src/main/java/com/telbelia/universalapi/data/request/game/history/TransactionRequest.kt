/*
 * Jackson request body naming a single transaction by id, with an optional creation time.
 */
package com.telbelia.universalapi.data.request.game.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Id is always written, as 0 when unset, but a null creationTime is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionRequest (

    @JsonProperty("id")
    val id: Long = 0L,

    @JsonProperty("creationTime")
    val creationTime: Long? = null

)
