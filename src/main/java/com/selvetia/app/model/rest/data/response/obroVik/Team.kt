/*
 * Jackson-mapped team with a side, an id and a name; unknown keys are ignored, and a missing Side
 * or Id reads as 0 rather than null.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Team(
    @field:JsonProperty("Side")
    val side: Int? = 0,

    @field:JsonProperty("Id")
    val id: Int? = 0,

    @field:JsonProperty("Name")
    val name: String? = null
)
