/*
 * Wraps the control tree sent under the menuContent key.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The tree is left null when that key is absent, and is then omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MenuContentControlResponse(
    @field:JsonProperty("menuContent") val menuContent: ControlTree? = null
)
