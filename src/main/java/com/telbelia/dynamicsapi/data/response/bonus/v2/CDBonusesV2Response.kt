/*
 * Describes a JSON reply holding a list of bonus entries and a hasNext flag. Unknown keys are
 * ignored, and a null entries list is left out when written.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDBonusesV2Response(
    @field:JsonProperty("entries")
    val entries: List<EldeNexItemV2Response>? = null,

    @field:JsonProperty("hasNext")
    val hasNext: Boolean = false,
)
