/*
 * Reads two sibling keys, "rulesSideBar" and "footer", each as a ControlTreeResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each key parses on its own, so a body with only "footer" gives controlTreeResponse null and
 * footerTreeResponse set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class InformationControlResponse(
    @field:JsonProperty("rulesSideBar") val controlTreeResponse: ControlTreeResponse? = null,
    @field:JsonProperty("footer") val footerTreeResponse: ControlTreeResponse? = null
)
