/*
 * Jackson-mapped record of one client bonus, used as the element type of
 * CDBonusesHistoryResponse.clientBonuses. It carries amounts, odds limits, free-spin counts, ids,
 * and timestamps, which are kept as raw strings with no format or time zone checked. Several
 * numeric codes such as status, bonusType and expressOddType arrive beside display names such as
 * statusName and bonusTypeName, and nothing here ties a code to its name. oneTimeBet is typed
 * Any?, so Jackson binds whatever JSON shape arrives for it, whether object, array or scalar. The
 * class does no parsing or validation; it only maps JSON keys onto constructor properties.
 */
package com.telbelia.dynamicsapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read. On write, nullable properties that are null are omitted, while
 * non-null ones such as status, clientBonusId and the Boolean flags are always emitted, even at
 * their defaults. Those non-null fields default to 0, 0L or false, so a missing key cannot be told
 * apart from a sent zero or false. The nullable fields keep null for absent values, so for them
 * absence stays distinguishable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexHistoryItemResponse(

    @field:JsonProperty("maxWageringOdd") val maxWageringOdd: Double? = null,
    @field:JsonProperty("allowClientActivation") val allowClientActivation: Boolean = false,
    @field:JsonProperty("sportAllowedBetTypeName") val sportAllowedBetTypeName: String? = null,
    @field:JsonProperty("triggeredDate") val triggeredDate: String? = null,
    @field:JsonProperty("activationType") val activationType: Int = 0,
    @field:JsonProperty("clientBonusId") val clientBonusId: Long = 0L,
    @field:JsonProperty("balance") val balance: Double? = null,
    @field:JsonProperty("gameName") val gameName: String? = null,
    @field:JsonProperty("remainAmount") val remainAmount: Double? = null,
    @field:JsonProperty("bonusAmount") val bonusAmount: Double? = null,
    @field:JsonProperty("allowClientCancellation") val allowClientCancellation: Boolean = false,
    @field:JsonProperty("bonusAutocancelation") val bonusAutocancelation: Boolean = false,
    @field:JsonProperty("bonusType") val bonusType: Int = 0,
    @field:JsonProperty("receivedDate") val receivedDate: String? = null,
    @field:JsonProperty("usedFreeSpinCount") val usedFreeSpinCount: Int? = null,
    @field:JsonProperty("isBonusAbuse") val isBonusAbuse: Boolean? = null,
    @field:JsonProperty("finishTime") val finishTime: String? = null,
    @field:JsonProperty("minBet") val minBet: Double? = null,
    @field:JsonProperty("receiptDate") val receiptDate: String? = null,
    @field:JsonProperty("wageringRemain") val wageringRemain: Double? = null,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("expressMaxOddTypeName") val expressMaxOddTypeName: String? = null,
    @field:JsonProperty("activationDate") val activationDate: String? = null,
    @field:JsonProperty("status") val status: Int = 0,
    @field:JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,
    @field:JsonProperty("expressOddTypeName") val expressOddTypeName: String? = null,
    @field:JsonProperty("maxTransferAmount") val maxTransferAmount: Double? = null,
    @field:JsonProperty("oneTimeBet") val oneTimeBet: Any? = null,
    @field:JsonProperty("creationTime") val creationTime: String? = null,
    @field:JsonProperty("numberOfFreeSpins") val numberOfFreeSpins: Int? = null,
    @field:JsonProperty("playThroughCount") val playThroughCount: Int? = null,
    @field:JsonProperty("bonusId") val bonusId: Long = 0L,
    @field:JsonProperty("expressOddType") val expressOddType: Int? = null,
    @field:JsonProperty("minNumSelections") val minNumSelections: Int? = null,
    @field:JsonProperty("provider") val provider: String? = null,
    @field:JsonProperty("statusName") val statusName: String? = null,
    @field:JsonProperty("sportAllowedBetType") val sportAllowedBetType: Int? = null,
    @field:JsonProperty("startTime") val startTime: String? = null,
    @field:JsonProperty("playthroughAmount") val playthroughAmount: Double? = null,
    @field:JsonProperty("minWageringOdd") val minWageringOdd: Double? = null,
    @field:JsonProperty("expressMaxOddType") val expressMaxOddType: Int? = null,
    @field:JsonProperty("playerId") val playerId: Long = 0L,
    @field:JsonProperty("periodInHours") val periodInHours: Int = 0,
    @field:JsonProperty("winAmount") val winAmount: Double? = null,
    @field:JsonProperty("redeemedAmount") val redeemedAmount: Double? = null,
    @field:JsonProperty("bonusTypeName") val bonusTypeName: String? = null,
    @field:JsonProperty("isCashoutAllowed") val isCashoutAllowed: Boolean = false,
    @field:JsonProperty("hasPause") val hasPause: Boolean = false,
    @field:JsonProperty("triggerType") val triggerType: Int = 0,
    @field:JsonProperty("bonusFamily") val bonusFamily: Int = 0,
)
