/*
 * Request body with an optional password and up to four period limits, each the package-level
 * LimitModel. Null periods are omitted, but a period set to LimitModel() still writes
 * {"amount":0.0}.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetLimitRequest(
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
)
