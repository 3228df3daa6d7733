/*
 * Wraps the control tree sent under the mobileNavBar key.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key differs from the Kotlin name controlTreeResponse, so keep the annotation when
 * renaming.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MobileNavBarControlResponse(
    @field:JsonProperty("mobileNavBar") val controlTreeResponse: ControlTree? = null
)
