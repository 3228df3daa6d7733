/*
 * Wraps pending access limit data together with the date it takes effect, both optional.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys leave both fields null, and null fields are omitted on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class AccessLimitPendingResponse(@field:JsonProperty("pending") val pending: AccessLimitPendingData? = null,
                                 @field:JsonProperty("pendingApplyDate") val pendingApplyDate: String? = null)
