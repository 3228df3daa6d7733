/*
 * Describes one story inside a BlocksItem, pairing its id and Int order with a flag for showing
 * the action button whose label and link sit in properties.
 */
package com.telbelia.dynamicsapi.data.response.story

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys leave fields null and extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StoriesItem(
    @field:JsonProperty("id")
    val id: Long? = null,
    @field:JsonProperty("order")
    val order: Int? = null,
    @field:JsonProperty("actionButtonVisibility")
    val actionButtonVisibility: Boolean? = null,
    @field:JsonProperty("properties")
    val properties: PropertyResponse? = null,
)
