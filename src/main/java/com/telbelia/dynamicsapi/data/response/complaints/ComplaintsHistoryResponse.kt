/*
 * Wraps a list of ComplaintResponse entries together with a count.
 */
package com.telbelia.dynamicsapi.data.response.complaints

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * count is read from its own key and is not computed from the list, so the two need not agree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ComplaintsHistoryResponse(
    @field:JsonProperty(value = "complaints") val complaintResponses: List<ComplaintResponse> = emptyList(),
    @field:JsonProperty(value = "count") val count : Int = 0
)
