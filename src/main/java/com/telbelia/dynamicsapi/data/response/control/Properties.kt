/*
 * Carries optional display settings of a control for Jackson, such as view type, text, icon, url,
 * badge and header pinning.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable with a null default, so output holds only the keys that were set. Key
 * class maps to jsonMemberClass because class is reserved in Kotlin.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Properties(
    @JsonProperty("viewType") val viewType: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("class") val jsonMemberClass: String? = null,
    @JsonProperty("fontCase") val fontCase: String? = null,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("badge") val badge: String? = null,
    @JsonProperty("pinOnHeader") val pinOnHeader: Boolean? = null,
)
