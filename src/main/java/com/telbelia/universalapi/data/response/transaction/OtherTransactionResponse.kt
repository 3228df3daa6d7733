/*
 * Wraps a JSON object whose "History" array becomes a list of HistoryItem entries.
 */
package com.telbelia.universalapi.data.response.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing History key leaves history null, and NON_NULL then leaves it out when the object is
 * written back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OtherTransactionResponse(
        @field:JsonProperty("History") val history: List<HistoryItem>? = null,
)
