/*
 * Maps JSON keys ACI and NM into a list of ints and a name; Jackson skips unknown keys and omits
 * null fields when writing.
 */
package com.selvetia.app.model.websocket.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class DynamicStakeTypes(
    @JsonProperty("ACI")
    val aci: List<Int>? = null,

    @JsonProperty("NM")
    val name: String? = null,
)
