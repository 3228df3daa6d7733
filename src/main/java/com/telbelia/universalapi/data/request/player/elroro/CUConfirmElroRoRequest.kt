/*
 * Single-field JSON body that carries a confirmation token under the key Token.
 */
package com.telbelia.universalapi.data.request.player.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Incoming keys other than Token are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUConfirmElroRoRequest (
    @JsonProperty("Token")  val token: String
)
