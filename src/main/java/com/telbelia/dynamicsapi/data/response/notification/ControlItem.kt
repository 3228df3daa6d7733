/*
 * One control entry, an integer Type with its Enable flag, read as 0 and false when missing;
 * unknown JSON keys are skipped.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ControlItem(
    @JsonProperty("Type") val type: Int = 0,
    @JsonProperty("Enable") val enable: Boolean = false
)
