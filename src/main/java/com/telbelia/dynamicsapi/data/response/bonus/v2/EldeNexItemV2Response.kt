/*
 * Describes one bonus entry as Jackson reads it from JSON. It carries identifiers, a name and an
 * image link, type and status codes, money amounts with a currency id, wagering and free-spin
 * counters, and dates.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When not passed to the constructor, bonusType and status default to -1 rather than 0, the two
 * ids default to 0, and both boolean flags default to false. These are primitives, so NON_NULL
 * never omits them when writing. The nullable amounts, counters and dates are dropped whenever
 * they are null. Dates stay raw strings, so whoever reads this object must do any parsing or time
 * zone handling, for example on expirationDate before comparing it with the current time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexItemV2Response(
    @field:JsonProperty("contentImageUrl")
    val contentImageUrl: String? = null,

    @field:JsonProperty("bonusName")
    val bonusName: String? = null,

    @field:JsonProperty("playerBonusId")
    val playerBonusId: Long = 0,

    @field:JsonProperty("expirationDate")
    val expirationDate: String? = null,

    @field:JsonProperty("bonusId")
    val bonusId: Long = 0,

    @field:JsonProperty("bonusType")
    val bonusType: Int = -1,

    @field:JsonProperty("bonusSubType")
    val bonusSubType: Int? = null,

    @field:JsonProperty("status")
    val status: Int = -1,

    @field:JsonProperty("amount")
    val amount: Double? = null,

    @field:JsonProperty("currencyId")
    val currencyId: String? = null,

    @field:JsonProperty("redeemedAmount")
    val redeemedAmount: Double? = null,

    @field:JsonProperty("maxRedeemedAmount")
    val maxRedeemedAmount: Double? = null,

    @field:JsonProperty("maxTransferAmount")
    val maxTransferAmount: Double? = null,

    @field:JsonProperty("bonusRemain")
    val bonusRemain: Double? = null,

    @field:JsonProperty("turnoverAmount")
    val turnoverAmount: Double? = null,

    @field:JsonProperty("turnoverLeft")
    val turnoverLeft: Double? = null,

    @field:JsonProperty("wageringCount")
    val wageringCount: Int? = null,

    @field:JsonProperty("minWageringCount")
    val minWageringCount: Int? = null,

    @field:JsonProperty("spinCount")
    val spinCount: Int? = null,

    @field:JsonProperty("spinAmount")
    val spinAmount: Double? = null,

    @field:JsonProperty("remainingSpinCount")
    val remainingSpinCount: Int? = null,

    @field:JsonProperty("issuedDate")
    val issuedDate: String? = null,

    @field:JsonProperty("activatedDate")
    val activatedDate: String? = null,

    @field:JsonProperty("supportPlayerCancellation")
    val supportPlayerCancellation: Boolean = false,

    @field:JsonProperty("attachedUnitId")
    val attachedUnitId: Int? = null,

    @field:JsonProperty("freeGameType")
    val freeGameType: Int? = null,

    @field:JsonProperty("isCombined")
    val isCombined: Boolean = false,
)
