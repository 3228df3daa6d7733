package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * elroRoPeriod and reasonId are non-null and default to 0, so they are always serialized.
 * Only password and comment can be omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ElroRoRequest(
    @JsonProperty("password")
    val password: String? = null,

    @JsonProperty("elroRoPeriod")
    val elroRoPeriod: Int = 0,

    @JsonProperty("reasonId")
    val reasonId: Int = 0,

    @JsonProperty("comment")
    val comment: String? = null,
)
