/*
 * One stake entry in the stakesItem list of BookStakePayload.
 */
package com.selvetia.app.model.rest.data.request.obrovik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is optional. Null fields are left out, so an entry with only stakeId set serialises
 * to just that key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BookStakeItemPayload(
    @field:JsonProperty("stakeId") val stakeId: Long? = null,
    @field:JsonProperty("promoId") val promoId: Long? = null,
    @field:JsonProperty("eventId") val eventId: Int? = null,
    @field:JsonProperty("pellaDexId") val pellaDexId: Int? = null,
)
