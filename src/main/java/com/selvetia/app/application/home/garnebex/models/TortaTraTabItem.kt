/*
 * Holds one tab entry read from JSON. "Id" gives the id, "BT" the promotion type and "N" the
 * display name.
 */
package com.selvetia.app.application.home.garnebex.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the JSON are ignored. Missing keys fall back to 0 or an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TortaTraTabItem(
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("BT")
    val promotionType: Int = 0,
    @field:JsonProperty("N")
    val name: String = ""
)
