/*
 * Describes one stored passkey by numeric id and name, with its creation and last use dates kept
 * as unparsed strings, each null when the payload omits it.
 */
package com.telbelia.dynamicsapi.data.response.player.passkey

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PasskeyItemResponse(
    @JsonProperty("createdDate") val createdDate: String? = null,
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("lastUsedDate") val lastUsedDate: String? = null,
    @JsonProperty("name") val name: String? = null
)
