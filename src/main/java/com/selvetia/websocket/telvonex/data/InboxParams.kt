/*
 * Maps an inbox message to JSON, with AdditionalButton entries nested under additional_buttons.
 */
package com.selvetia.websocket.telvonex.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InboxParams(
    @field:JsonProperty("body") val body: String = "",
    @field:JsonProperty("image") val image: String = "",
    @field:JsonProperty("title") val title: String = "",
    @field:JsonProperty("action") val action: String = "",
    @field:JsonProperty("additional_buttons") val additionalButtons: List<AdditionalButton>? = null,
)
