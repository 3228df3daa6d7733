/*
 * Maps one extra inbox button to JSON: the text it shows and the action it triggers.
 */
package com.selvetia.websocket.telvonex.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AdditionalButton(
    /**Title of button*/
    @field:JsonProperty("inbox_cta_text") val title: String = "",
    /**Link or action after click*/
    @field:JsonProperty("action") val action: String = "",
)
