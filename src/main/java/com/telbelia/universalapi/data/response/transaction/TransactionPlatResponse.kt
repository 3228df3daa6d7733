/*
 * Carries a list of transaction items together with a Count value, both read from PascalCase JSON
 * keys.
 */
package com.telbelia.universalapi.data.response.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable, so either may be absent; Count is stored as received and is not
 * computed from the list size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionPlatResponse(
        @field:JsonProperty("Transactions") val transactions: List<TransactionsPlatItem>? = null,
        @field:JsonProperty("Count") val count: Int? = null,
)
