/*
 * Request body with an optional password and up to four period limits, each carrying an integer
 * playLimit; null fields are omitted from the JSON.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SetTimeLimitRequest(
    @JsonProperty("password")
    val password: String? = null,

    @JsonProperty("limit7Days")
    val limit7Days: LimitModel? = null,

    @JsonProperty("limit30Days")
    val limit30Days: LimitModel? = null,

    @JsonProperty("limit1Day")
    val limit1Day: LimitModel? = null,

    @JsonProperty("limitAnnual")
    val limitAnnual: LimitModel? = null
) {
    /**
     * Inside this class, LimitModel resolves to this nested type rather than the package-level one
     * with amount, so renaming or removing it retypes all four fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class LimitModel(
        @JsonProperty("playLimit")
        val playLimit: Int? = null
    )
}
