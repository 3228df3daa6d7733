/*
 * Request body that books a set of stake entries, with flags and type codes describing the
 * selection.
 */
package com.selvetia.app.model.rest.data.request.obrovik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * userSystemRID has a non-null default, so it is always sent unless the caller passes null. All
 * other fields default to null and are left out until they are set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BookStakePayload(
    @field:JsonProperty("userSystemRID") val userSystemRID: String? = "YOUR_USER_SYSTEM_RID",
    @field:JsonProperty("stakesItem") val stakesItem: List<BookStakeItemPayload>? = null,
    @field:JsonProperty("isContainLive") val isContainLive: Boolean? = null,
    @field:JsonProperty("isContainLine") val isContainLine: Boolean? = null,
    @field:JsonProperty("betType") val betType: Int? = null,
    @field:JsonProperty("systemType") val systemType: Int? = null,
)
