/*
 * Holds one transaction record bound from JSON, each property tied by @JsonProperty to a
 * capitalized key, with times and operation types kept as raw strings.
 */
package com.telbelia.universalapi.data.response.game.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read and nulls are left out on write; Type and AccountId default to
 * 0, so a missing key reads as a zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionsItem(

    @JsonProperty("Type")
    val type: Int = 0,

    @JsonProperty("AccountId")
    val accountId: Int = 0,

    @JsonProperty("BalanceAfter")
    val balanceAfter: Double? = null,

    @JsonProperty("Amount")
    val amount: Double? = null,

    @JsonProperty("ExternalTransactionId")
    val externalTransactionId: String? = null,

    @JsonProperty("DocumentId")
    val documentId: Long? = null,

    @JsonProperty("CreationTime")
    val creationTime: String? = null,

    @JsonProperty("OperationType")
    val operationType: String? = null,

    @JsonProperty("BalanceBefore")
    val balanceBefore: Double? = null
)
