/*
 * Jackson model for a limits warning that carries the player id, the limit period, a message and
 * template types.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * limitPeriod and templateTypes stay raw strings, so any parsing of them happens outside this
 * class; absent keys stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class LimitsWarningData(
    @field:JsonProperty("PlayerId")
    val playerId: Long? = null,
    @field:JsonProperty("LimitPeriod")
    val limitPeriod: String? = null,
    @field:JsonProperty("Message")
    val message: String? = null,
    @field:JsonProperty("TemplateTypes")
    val templateTypes: String? = null
)
