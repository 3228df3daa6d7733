/*
 * Request body of three optional fields; null fields are dropped on serialization, so a default
 * instance writes {}. As a plain class it gets no generated equals, toString or copy.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RemoveLimitRequest(
    @JsonProperty("limitationType")
    val limitationType: Int? = null,
    @JsonProperty("period")
    val period: Int? = null,
    @JsonProperty("password")
    val password: String? = null
)
