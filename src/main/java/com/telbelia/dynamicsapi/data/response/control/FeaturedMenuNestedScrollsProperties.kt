/*
 * Holds display properties of a nested scroll item: url, icon, target, badge, text and a free-form
 * class value.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "class" is bound to jsonMemberClass because class is a Kotlin keyword. As Any?, it
 * keeps whatever shape Jackson reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedMenuNestedScrollsProperties(
    @field:JsonProperty("url") val url: String? = null,
    @field:JsonProperty("icon") val icon: String? = null,
    @field:JsonProperty("target") val target: String? = null,
    @field:JsonProperty("badge") val badge: String? = null,
    @field:JsonProperty("class") val jsonMemberClass: Any? = null,
    @field:JsonProperty("text") val text: String? = null
)
