/*
 * Describes an incoming platform socket message; all fields are nullable and default to null, so a
 * message missing any key still decodes.
 */
package com.selvetia.websocket.universal.plat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatSocketResponse(
    @field:JsonDeserialize(using = PlatSocketDataOrStringDeserializer::class)
    @field:JsonProperty("data") val data: PlatSocketData? = null,
    @field:JsonProperty("code") val code: Int? = null,
    @field:JsonProperty("sub") val sub: Int? = null,
    @field:JsonProperty("event") val event: String? = null,
    @field:JsonProperty("rId") val rId: String? = null,
)
