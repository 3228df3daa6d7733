/*
 * Holds one bonus record as Jackson reads it from JSON or writes it back, with every field a
 * constructor val so the object does not change once built. Each property is bound to an explicit
 * JSON key by @JsonProperty. The keys come in two spellings, PascalCase such as ClientBonusId and
 * camelCase such as bonusId, so one class can bind keys in either style, and a payload may fill
 * any mix of them. Non-nullable fields carry fallback values in the constructor (0, 0.0, false, or
 * -1 for playerId), while the optional ones default to null.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, deserialization skips any JSON key not listed below instead of failing, so
 * extra fields in a payload do not break parsing. NON_NULL applies when writing: properties whose
 * value is null are left out, but non-nullable properties are always written. So a record built
 * with no arguments still emits ClientBonusId 0, allowClientActivation false and playerId -1,
 * along with the other zero-valued counters. Because maxCashOut is typed Any?, Jackson keeps
 * whatever JSON value arrives there as its natural type, such as a number, string, boolean, map or
 * list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUGalveTraItemResponse(
    @JsonProperty("ClientBonusId")
    val clientBonusId: Long = 0,
    @JsonProperty("BonusType")
    val bonusType: Int = 0,
    @JsonProperty("BonusTypeName")
    val bonusTypeName: String? = null,
    @JsonProperty("Status")
    val status: Int = 0,
    @JsonProperty("StatusName")
    val statusName: String? = null,
    @JsonProperty("StartTime")
    val startTime: String? = null,
    @JsonProperty("FinishTime")
    val finishTime: String? = null,
    @JsonProperty("BonusAmount")
    val bonusAmount: Double = 0.0,
    @JsonProperty("TurnoverAmount")
    val turnoverAmount: Double = 0.0,
    @JsonProperty("TurnoverRemain")
    val turnoverRemain: Double = 0.0,
    @JsonProperty("MinWageringOdd")
    val minWageringOdd: Double? = null,
    @JsonProperty("SportAllowedBetType")
    val sportAllowedBetType: Int = 0,
    @JsonProperty("SportAllowedBetTypeName")
    val sportAllowedBetTypeName: String? = null,
    @JsonProperty("MaxRedeemAmount")
    val maxRedeemAmount: Double? = null,
    @JsonProperty("WinAmount")
    val winAmount: Double? = null,
    @JsonProperty("Name")
    val name: String? = null,
    @JsonProperty("NumberOfFreeSpins")
    val numberOfFreeSpins: Int = 0,
    @JsonProperty("LastUpdateTime")
    val lastUpdateTime: String? = null,
    @JsonProperty("CreationTime")
    val creationTime: String? = null,
    @JsonProperty("GameProviderName")
    val gameProviderName: String? = null,
    @JsonProperty("UsedFreeSpinCount")
    val usedFreeSpinCount: Int = 0,
    @JsonProperty("MaxWageringOdd")
    val maxWageringOdd: Double? = null,
    @JsonProperty("MinTotalOdd")
    val minTotalOdd: Double? = null,
    @JsonProperty("MaxTotalOdd")
    val maxTotalOdd: Double? = null,
    @JsonProperty("ExpressOddType")
    val expressOddType: Int = 0,
    @JsonProperty("ExpressOddTypeName")
    val expressOddTypeName: String? = null,
    @JsonProperty("oneTimeBet")
    val oneTimeBet: Boolean? = null,
    @JsonProperty("minOdd")
    val minOdd: Double? = null,
    @JsonProperty("allowClientActivation")
    val allowClientActivation: Boolean = false,
    @JsonProperty("freeSpinRemainingCount")
    val freeSpinRemainingCount: Int? = null,
    @JsonProperty("bonusId")
    val bonusId: Int? = null,
    @JsonProperty("updatedDate")
    val updatedDate: String? = null,
    @JsonProperty("wageringTurnover")
    val wageringTurnover: Double? = null,
    @JsonProperty("triggeredDate")
    val triggeredDate: String? = null,
    @JsonProperty("activationType")
    val activationType: String? = null,
    @JsonProperty("minNumSelections")
    val minNumSelections: Int? = null,
    @JsonProperty("balance")
    val balance: Double? = null,
    @JsonProperty("publicName")
    val publicName: String? = null,
    @JsonProperty("remainAmount")
    val remainAmount: Double? = null,
    @JsonProperty("allowClientCancellation")
    val allowClientCancellation: Boolean? = null,
    @JsonProperty("id")
    val id: Int? = null,
    @JsonProperty("maxCashOut")
    val maxCashOut: Any? = null,
    @JsonProperty("expressMaxOddType")
    val expressMaxOddType: Int? = null,
    @JsonProperty("freeSpinCount")
    val freeSpinCount: Int = 0,
    @JsonProperty("playerId")
    val playerId: Long = -1,
    @JsonProperty("isBonusAbuse")
    val isBonusAbuse: Boolean? = null,
    @JsonProperty("allowedBetType")
    val allowedBetType: Int? = null,
    @JsonProperty("periodInHours")
    val periodInHours: Int? = null,
    @JsonProperty("bonusTypeId")
    val bonusTypeId: Int? = null,
    @JsonProperty("amount")
    val amount: Double? = null,
    @JsonProperty("minBet")
    val minBet: Double? = null,
    @JsonProperty("redeemedAmount")
    val redeemedAmount: Double? = null,
    @JsonProperty("minOddType")
    val minOddType: Int? = null,
    @JsonProperty("maxOdd")
    val maxOdd: Double? = null,
    @JsonProperty("receiptDate")
    val receiptDate: String? = null,
    @JsonProperty("wageringRemain")
    val wageringRemain: Double? = null,
    @JsonProperty("isCashoutAllowed")
    val isCashoutAllowed: String? = null,
    @JsonProperty("statusId")
    val statusId: Int = 0,

    @JsonProperty("triggerType")
    val triggerType: Int = 0,

    @JsonProperty("bonusFamily")
    val bonusFamily: Int = 0,

    @JsonProperty("activationDate")
    val activationDate: String? = null,

    @JsonProperty("playthroughAmount")
    val playthroughAmount: Double? = null,

    @JsonProperty("playThroughCount")
    val playThroughCount: Int? = null,

    @JsonProperty("walletType")
    val walletType: Int = 0,

)
