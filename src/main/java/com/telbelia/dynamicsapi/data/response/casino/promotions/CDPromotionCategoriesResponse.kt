/*
 * Describes one promotion category as Jackson reads it from JSON or writes it, with both dates
 * kept as raw strings rather than parsed.
 */
package com.telbelia.dynamicsapi.data.response.casino.promotions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so a missing key yields null, or 0 for id; NON_NULL drops null
 * fields on output but still writes id, e.g. "id":0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPromotionCategoriesResponse(
    @get:JsonProperty(value = "createdDate")
    @field:JsonProperty("createdDate")
    val createdDate: String? = null,

    @get:JsonProperty(value = "iconName")
    @field:JsonProperty("iconName")
    val iconName: String? = null,

    @get:JsonProperty(value = "name")
    @field:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty(value = "id")
    @field:JsonProperty("id")
    val id: Long = 0,

    @get:JsonProperty(value = "updatedDate")
    @field:JsonProperty("updatedDate")
    val updatedDate: String? = null
)
