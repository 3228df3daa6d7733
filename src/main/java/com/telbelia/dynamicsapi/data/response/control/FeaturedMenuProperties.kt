/*
 * Holds the properties block of a FeaturedMenu: view type, text, style, size and a free-form class
 * value.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because class is a Kotlin keyword, that key maps to jsonMemberClass. As Any?, it may hold a
 * string, map or list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedMenuProperties(
    @field:JsonProperty("class") val jsonMemberClass: Any? = null,
    @field:JsonProperty("viewType") val viewType: String? = null,
    @field:JsonProperty("text") val text: String? = null,
    @field:JsonProperty("style") val style: String? = null,
    @field:JsonProperty("size") val size: String? = null
)
