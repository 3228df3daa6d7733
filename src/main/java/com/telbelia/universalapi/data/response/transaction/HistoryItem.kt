/*
 * Holds one history entry read from JSON with PascalCase keys. Unknown keys are ignored, and an
 * absent key keeps its Kotlin default, so {"Amount":5.5} gives a null creationTime and a
 * transactionId of 0.
 */
package com.telbelia.universalapi.data.response.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only a null creationTime; the other three fields are never null, so they are
 * always written, and a default 0 looks the same as a real zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class HistoryItem(

        @field:JsonProperty("Amount")
        val amount: Double = 0.0,

        @field:JsonProperty("CreationTime")
        val creationTime: String? = null,

        @field:JsonProperty("OperationTypeId")
        val operationTypeId: Int = 0,

        @field:JsonProperty("TransactionId")
        val transactionId: Long = 0
)
