/*
 * Carries the full details of one complaint, including the sender's identity, contact data and an
 * attached document's link and file name.
 */
package com.telbelia.dynamicsapi.data.response.complaints

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JsonProperty annotations here have no use-site target. Kotlin applies them to the
 * constructor parameters, whereas the sibling classes put them on the fields. The reply choice is
 * an Int named replyChannel here, while ComplaintResponse carries it as a String named
 * replyReceivingOption.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ComplaintsHistoryDetailsResponse(
    @JsonProperty(value = "address") val address: String = "",
    @JsonProperty(value = "birthDate") val birthDate: String = "",
    @JsonProperty(value = "category") val category: Int = 0,
    @JsonProperty(value = "createdDate") val createdDate: String = "",
    @JsonProperty(value = "description") val description: String = "",
    @JsonProperty(value = "documentNumber") val documentNumber: String = "",
    @JsonProperty(value = "documentUrl") val documentUrl: String = "",
    @JsonProperty(value = "email") val email: String = "",
    @JsonProperty(value = "fullName") val fullName: String = "",
    @JsonProperty(value = "originalFileName") val originalFileName: String = "",
    @JsonProperty(value = "replyChannel") val replyChannel: Int = 0,
)
