/*
 * Holds one pending bet item read by Jackson, mapping PascalCase property names onto Kotlin
 * fields.
 */
package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown properties are skipped and null fields are left out on write; an absent OrderNumber or
 * Status becomes 0, and other absent fields become null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MegaBetPendingItemResponse(
    @field:JsonProperty(value = "OrderNumber") val orderNumber: Long = 0L,
    @field:JsonProperty(value = "CreationDate") val creationDate: String? = null,
    @field:JsonProperty(value = "OrderAmount") val orderAmount: Double? = null,
    @field:JsonProperty(value = "BetFactor") val betFactor: Double? = null,
    @field:JsonProperty(value = "OfferAmount") val offerAmount: Double? = null,
    @field:JsonProperty(value = "TimeToLive") val timeToLive: Long? = null,
    @field:JsonProperty(value = "Status") val status: Int = 0,
    @field:JsonProperty(value = "SystemBetVariant") val systemBetVariant: String? = null,
)
