/*
 * One bet inside Body's data list; Jackson maps each property to the JSON key named in its
 * annotation.
 */
package com.selvetia.app.model.rest.data.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so BetDataItem() with no arguments is valid.
 */
data class BetDataItem(
    @field:JsonProperty("totalFactor")
    val totalFactor: Any? = null,
    @field:JsonProperty("positions")
    val positions: List<BetItem>? = null,
    @field:JsonProperty("betType")
    val betType: String? = null,
    @field:JsonProperty("orderDate")
    val orderDate: String? = null,
    @field:JsonProperty("barcode")
    val barcode: String? = null,
    @field:JsonProperty("status")
    val status: Int? = null
)
