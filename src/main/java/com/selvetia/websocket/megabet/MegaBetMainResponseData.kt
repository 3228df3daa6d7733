/*
 * Holds the order fields of one MegaBet websocket message and counts down how long the order stays
 * valid. Jackson can map the named keys onto the fields, while the MessagePack deserializer fills
 * them by position and stamps timeInMilesWhenGet with the time of receipt. secondRemain then
 * subtracts the whole seconds elapsed since that stamp from timeToLeave.
 */
package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MegaBetMainResponseData(
    /**
     * OrderNumber
     */
    @JsonProperty("OrderNumber")
    val orderNumber: Long? = null,
    /**
     * Current Date and Time
     */
    @JsonProperty("DateTime")
    val date: String? = null,

    /**
     * Time to live in second
     */
    @JsonProperty("TimeToLive")
    val timeToLeave: Long = 0,
    /**
     * Amount
     */
    @JsonProperty("Amount")
    val amount: Double? = null,
    /**
     * Current Total Factor value
     */
    @JsonProperty("totalFactor")
    val totalFactor: Double? = null,

    @JsonProperty("status")
    val status: Int? = null,
    /**
     * Real OrderNumber
     */
    @JsonProperty("RealOrderNumber")
    val realOrderNumber: Long? = null,
    /**
     * OfferAmount value
     */
    @JsonProperty("OfferAmount")
    val offerAmount: Double? = null,
    /**
     * MatchIds
     */
    @JsonProperty("MatchIds")
    val matchIds: List<Int>? = emptyList(),
    @JsonProperty("type")
    val type: String = "",
    val timeInMilesWhenGet: Long? = null
) {
    fun secondRemain(): Long {
        // Without a receipt stamp the raw lifetime is returned unchanged.
        if (timeInMilesWhenGet == null) return timeToLeave
        else {
            // Integer division drops partial seconds, so timeToLeave 30 with 4500 ms elapsed gives
            // 30 - 4 = 26, and the result goes negative once the lifetime has passed.
            val calc = timeToLeave - (System.currentTimeMillis() - timeInMilesWhenGet) / 1000

            // At exactly zero the full timeToLeave is returned in place of 0.
            return if (calc == 0L) timeToLeave else calc
        }
    }
}
