/*
 * Paging parameters for fetching messages, sent as TakeCount and SkipCount.
 */
package com.telbelia.universalapi.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults ask for the first page of 30: skip 0, take 30.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetMessagesParams(
    @field:JsonProperty("TakeCount") val count: Int= 30,
    @field:JsonProperty("SkipCount") val skipCount: Int=0
)
