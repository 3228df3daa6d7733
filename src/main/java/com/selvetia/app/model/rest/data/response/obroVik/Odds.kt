/*
 * Jackson-mapped odds entry pairing a nested OddsType with a name; unknown JSON keys are ignored,
 * and null fields are left out when written.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Odds(
    @field:JsonProperty("Type")
    val type: OddsType? = null,

    @field:JsonProperty("Name")
    val name: String? = null
)
