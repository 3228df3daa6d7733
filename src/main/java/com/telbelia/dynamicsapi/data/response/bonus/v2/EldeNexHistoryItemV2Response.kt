/*
 * Models one entry of a player's bonus history: player-bonus and bonus ids, a name, start and end
 * dates, type and status codes, and spin, amount and free-game figures. Dates stay as raw strings
 * and are not parsed here, so any check of their format falls to the code that reads them.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * bonusType and status default to -1 rather than 0, so an unset code differs from a code of 0.
 * Being non-null Ints, they are always written, for example as -1. The spin, amount, isAllGames
 * and freeGameType fields are nullable and are omitted from the output when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexHistoryItemV2Response(
    @field:JsonProperty("playerBonusId")
    val playerBonusId: Long = 0,
    @field:JsonProperty("bonusId")
    val bonusId: Long = 0,
    @field:JsonProperty("bonusName")
    val bonusName: String? = null,
    @field:JsonProperty("startDate")
    val startDate: String? = null,
    @field:JsonProperty("endDate")
    val endDate: String? = null,
    @field:JsonProperty("bonusType")
    val bonusType: Int = -1,
    @field:JsonProperty("spinCount")
    val spinCount: Int? = null,
    @field:JsonProperty("spinAmount")
    val spinAmount: Double? = null,
    @field:JsonProperty("amount")
    val amount: Double? = null,
    @field:JsonProperty("redeemedAmount")
    val redeemedAmount: Double? = null,
    @field:JsonProperty("status")
    val status: Int = -1,
    @field:JsonProperty("isAllGames")
    val isAllGames: Boolean? = null,
    @field:JsonProperty("remainingSpinCount")
    val remainingSpinCount: Int? = null,
    @field:JsonProperty("usedFreeSpinCount")
    val usedFreeSpinCount: Int? = null,
    @field:JsonProperty("freeGameType")
    val freeGameType: Int? = null
)
