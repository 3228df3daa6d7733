/*
 * Wraps the top-level "featuredMenu" key of a response so the menu parses into FeaturedMenu.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A body without that key parses with featuredMenu null, and any other keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedMenuResponse(
    @field:JsonProperty("featuredMenu") val featuredMenu: FeaturedMenu? = null
)
