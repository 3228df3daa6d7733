/*
 * Holds the JSON body of a timeout request: password, timeout period, reason id and a free-text
 * comment.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only a null password or comment; timeoutPeriod and reasonId are non-null Ints, so
 * they are always written, as 0 when not given.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TimeoutRequest(
    @field:JsonProperty("password")
    val password: String? = null,

    @field:JsonProperty("timeoutPeriod")
    val timeoutPeriod: Int = 0,

    @field:JsonProperty("reasonId")
    val reasonId: Int = 0,

    @field:JsonProperty("comment")
    val comment: String? = null,
)
