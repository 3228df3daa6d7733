/*
 * Holds one decoded message from the newer platform socket: Jackson binds its PascalCase keys
 * through the constructor parameters, skips unknown keys and drops null fields when writing.
 */
package com.selvetia.websocket.universal.newplat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class NewPlatSocketResponse(
    @param:JsonProperty("MessageType") val type: Int? = null,
    @param:JsonProperty("IsActive") val active: Boolean? = null,
    @param:JsonProperty("Message") val message: String? = null,
    @param:JsonProperty("BrandId") val brandId: Int? = null
)
