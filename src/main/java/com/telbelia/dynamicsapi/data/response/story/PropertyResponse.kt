/*
 * Holds the display details of a single story, reached through StoriesItem.properties: its name,
 * its image with alt text, and an action button's label and link.
 */
package com.telbelia.dynamicsapi.data.response.story

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so any absent key stays null and is omitted again on
 * serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PropertyResponse(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("actionButtonName")
    val actionButtonName: String? = null,
    @field:JsonProperty("actionButtonLink")
    val actionButtonLink: String? = null,
    @field:JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @field:JsonProperty("imageAltName")
    val imageAltName: String? = null,
)
