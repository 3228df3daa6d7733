/*
 * Maps one stake object from JSON onto typed values, and a stake type holds a list of these. Every
 * property has a default, so a missing key leaves zero, empty text, false or null.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Annotations target the backing fields, and since every parameter has a default, Kotlin also
 * emits a no-argument constructor. Unknown keys are skipped on read, and on write only the four
 * nullable values drop out when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexStake constructor(
    @field:JsonProperty("Id") val id: Long = 0,
    @field:JsonProperty("N") val name: String = "",
    @field:JsonProperty("GN") val stakeTypeName: String = "",
    @field:JsonProperty("GId") val stakeTypeId: Int = 0,
    @field:JsonProperty("F") val factor: Double = 0.0,
    @field:JsonProperty("A") val argument: Float? = null,
    @field:JsonProperty("AA") val argumentAsian: Float? = null,
    @field:JsonProperty("OrderingId") val orderingId: Long = 0,
    @field:JsonProperty("StakeOrderId") val stakeOrderId: Int = 0,
    @field:JsonProperty("EN") val en: String? = null,
    @field:JsonProperty("SN") val sn: String? = null,
    @field:JsonProperty("SC") val order: Int = 0,
    @field:JsonProperty("IsEx") val isEx: Boolean = false,
    @field:JsonProperty("IsC") val isCashOut: Boolean = false,
    @field:JsonProperty("SFN") val sfn: String = "",
    @field:JsonProperty("SS") val ss: String = "",
    @field:JsonProperty("ES") val es: String = "",
    @field:JsonProperty("PSS") val pss: String = "",
    @field:JsonProperty("HS") val hs: String = "",
    @field:JsonProperty("IB") val ib: Boolean = false,
    @field:JsonProperty("LId") val lId: Int = 0

)
