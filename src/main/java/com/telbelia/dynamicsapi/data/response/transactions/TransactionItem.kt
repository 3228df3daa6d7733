/*
 * Maps one transaction record from JSON, with each property bound to its same-named key, unknown
 * keys ignored and a nullable creation time.
 */
package com.telbelia.dynamicsapi.data.response.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only nulls are dropped on output, so the zero defaults are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TransactionItem(

    @JsonProperty("id")
    val id: Long = 0,

    @JsonProperty("amount")
    val amount: Double = 0.0,

    @JsonProperty("creationTime")
    val creationTime: String? = null,

    @JsonProperty("type")
    val type: Int = 0,

    @JsonProperty("operationType")
    val operationType: Int = 0,

    @JsonProperty("balance")
    val balance: Int = 0,

    @JsonProperty("balanceAfter")
    val balanceAfter: Double = 0.0
)
