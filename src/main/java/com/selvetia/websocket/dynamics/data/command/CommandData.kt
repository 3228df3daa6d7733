/*
 * Outgoing command that Jackson writes with Command and Data keys; the Data key is left out when
 * data is null because of NON_NULL.
 */
package com.selvetia.websocket.dynamics.data.command

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal data class CommandData(
    @field:JsonProperty("Command")
    val command: String,
    @field:JsonProperty("Data")
    val data: String? = null
)
