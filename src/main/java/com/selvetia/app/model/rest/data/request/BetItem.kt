package com.selvetia.app.model.rest.data.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One bet position. pellaDexStakes holds more BetItem objects of this same shape, so positions
 * can nest to any depth; additionalValue is untyped, like totalFactor.
 */
data class BetItem(
    @field:JsonProperty("eventId")
    val eventId: String? = null,
    @field:JsonProperty("blockTitle")
    val blockTitle: String? = null,
    @field:JsonProperty("outcomeId")
    val outcomeId: String? = null,
    @field:JsonProperty("sportTypeTitle")
    val sportTypeTitle: String? = null,
    @field:JsonProperty("eventTitle")
    val eventTitle: String? = null,
    @field:JsonProperty("positionId")
    val positionId: Int? = null,
    @field:JsonProperty("outcomeGroupTitle")
    val outcomeGroupTitle: String? = null,
    @field:JsonProperty("outcomeTitle")
    val outcomeTitle: String? = null,
    @field:JsonProperty("factorValue")
    val factorValue: Double? = null,
    @field:JsonProperty("additionalValue")
    val additionalValue: Any? = null,
    @field:JsonProperty("sportTypeId")
    val sportTypeId: Int? = null,
    @field:JsonProperty("status")
    val status: Int? = null,
    @field:JsonProperty("eventDate")
    val eventDate: String? = null,
    @field:JsonProperty("pellaDexStakes")
    val pellaDexStakes: List<BetItem>? = null
)
