/*
 * Carries one complaint entry as it appears in a complaint history list.
 */
package com.telbelia.dynamicsapi.data.response.complaints

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * There is no JsonInclude rule here, so a zero category or an empty description is still written
 * out. Unknown keys are skipped on reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ComplaintResponse(
    @field:JsonProperty(value = "category") val category: Int = 0,
    @field:JsonProperty(value = "complaintId") val complaintId: Int = 0,
    @field:JsonProperty(value = "createdDate") val createdDate: String = "",
    @field:JsonProperty(value = "description") val description: String = "",
    @field:JsonProperty(value = "replyReceivingOption") val replyReceivingOption: String = "",
)
