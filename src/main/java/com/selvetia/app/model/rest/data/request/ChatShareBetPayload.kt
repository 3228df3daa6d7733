/*
 * Top-level payload; type defaults to betRepeat and body carries the bet list.
 */
package com.selvetia.app.model.rest.data.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ChatShareBetPayload(
    @field:JsonProperty("type")
    val type: String = "betRepeat",
    @field:JsonProperty("body")
    val body: Body? = null
)
