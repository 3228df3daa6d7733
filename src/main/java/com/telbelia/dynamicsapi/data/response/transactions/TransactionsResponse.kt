/*
 * Pairs a transaction list with the count the JSON reports; nothing checks count against the list
 * size, and a missing list stays null.
 */
package com.telbelia.dynamicsapi.data.response.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TransactionsResponse(

    @JsonProperty("count")
    val count: Int = 0,

    @JsonProperty("transactions")
    val transactions: List<TransactionItem>? = null
)
