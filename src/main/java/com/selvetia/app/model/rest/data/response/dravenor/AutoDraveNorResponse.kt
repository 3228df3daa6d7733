/*
 * Jackson model of a response whose JSON keys map to Kotlin properties through JsonProperty names.
 * None of the properties is computed here.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Unknown JSON keys are ignored rather than failing deserialization. On serialization, the
 * nullable acceptedFactor, dateTime and singleBetStakeInfo are left out when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoDraveNorResponse(

	@JsonProperty("AcceptedFactor")
	val acceptedFactor: Double? = null,

	@JsonProperty("BF_max")
	val bFMax: Double = 0.0,

	@JsonProperty("BF_min")
	val bFMin: Double = 0.0,

	@JsonProperty("BetAmount")
	val betAmount: Double = 0.0,

	@JsonProperty("BetType")
	val betType: Int = 0,

	@JsonProperty("CancelReason")
	val cancelReason: String = "jhjwdhjdhjdh",

	@JsonProperty("DateTime")
	val dateTime: Date? = null,

	@JsonProperty("OrderNumber")
	val orderNumber: Long = 0L,

	@JsonProperty("SingleBetStakeInfo")
	val singleBetStakeInfo: SingleBetStakeInfo? = null,

	@JsonProperty("StakeCount")
	val stakeCount: Int = 0,

	@JsonProperty("Status")
	val status: Int = 1,

	@JsonProperty("Type")
	val type: String = ""
)
