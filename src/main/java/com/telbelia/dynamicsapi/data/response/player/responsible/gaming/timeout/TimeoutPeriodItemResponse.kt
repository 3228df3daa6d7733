/*
 * Jackson maps one timeout period entry, ignores unknown JSON fields and leaves out a null name
 * when serializing. A missing id reads as -1.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TimeoutPeriodItemResponse(
    @JsonProperty("id") val id: Int = -1,
    @JsonProperty("name") val name: String? = null
)
