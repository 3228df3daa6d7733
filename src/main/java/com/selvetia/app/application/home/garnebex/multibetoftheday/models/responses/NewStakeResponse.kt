/*
 * Holds one stake read by Jackson from a JSON response, binding each short upper-case JSON key to
 * a Kotlin property through its JsonProperty name. Every property is nullable and defaults to
 * null, so a key missing from the payload leaves its property null instead of failing
 * deserialization. The Factors key holds an object whose entries become NewFactor values keyed by
 * string.
 */
package com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, so new server fields do not break parsing; when serialized, null
 * properties are left out, so an instance built with all defaults writes an empty JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class NewStakeResponse(
    @JsonProperty("Id") val id: Long? = null,
    @JsonProperty("N") val n: String? = null,
    @JsonProperty("EN") val en: String? = null,
    @JsonProperty("SN") val sn: String? = null,
    @JsonProperty("GId") val stakeTypeId: Int? = null,
    @JsonProperty("GN") val stakeTypeName: String? = null,
    @JsonProperty("SC") val sc: Int? = null,
    @JsonProperty("A") val argument: Double? = null,
    @JsonProperty("F") val odd: Double? = null,
    @JsonProperty("IsEx") val isEx: Boolean? = null,
    @JsonProperty("OrderingId") val orderingId: Long? = null,
    @JsonProperty("StakeOrderId") val stakeOrderId: Int? = null,
    @JsonProperty("SFN") val stakeFullName: String? = null,
    @JsonProperty("SS") val ss: Boolean? = null,
    @JsonProperty("FD") val fd: Int? = null,
    @JsonProperty("IsC") val isC: Boolean? = null,
    @JsonProperty("IsA") val isA: Boolean? = null,
    @JsonProperty("IsL") val isLive: Boolean? = null,
    @JsonProperty("IsF") val isF: Boolean? = null,
    @JsonProperty("IsBF") val isBF: Boolean? = null,
    @JsonProperty("D") val d: Boolean? = null,
    @JsonProperty("FP") val fp: String? = null,
    @JsonProperty("RF") val rf: Int? = null,
    @JsonProperty("ED") val ed: String? = null,
    @JsonProperty("IsWinner") val isWinner: Boolean? = null,
    @JsonProperty("Factors") val factors: Map<String, NewFactor>? = null,
    @JsonProperty("OSCId") val oscId: Int? = null,
    @JsonProperty("LId") val lId: String? = null,
    @JsonProperty("SRT") val srt: Int? = null,
    @JsonProperty("AA") val aa: String? = null,
)
