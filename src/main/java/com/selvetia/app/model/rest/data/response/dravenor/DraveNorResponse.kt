package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DraveNorResponse(
    /**
     * Number of Order
     */
    @JsonProperty("ON")
    val orderNumber: Long = 0L,
    /**
     * Create Time of order
     */
    @JsonProperty("Dt")
    val dateTime: Date? = null,
    /**
     * Bet amount
     */
    @JsonProperty("BA")
    val betAmount: Double = 0.0,
    /**
     * Win amount
     */
    @JsonProperty("WA")
    val winAmount: Double = 0.0,
    /**
     * Possible win
     */
    @JsonProperty("CW")
    val possibleWinAmount: Double = 0.0,
    /**
     * Order Status
     */
    @JsonProperty("S")
    val orderStatus: String? = null,
    /**
     * Count of stakes
     */
    @JsonProperty("C")
    val stakesCount: Int = 0,
    /**
     * Is win or not
     */
    @JsonProperty("W")
    val isWinner: Boolean = false,
    /**
     * Game Type
     */
    @JsonProperty("GT")
    val gameType: Int = 0,
    /**
     * Order Status Id
     */
    @JsonProperty("STID")
    val orderStatusId: Int = 0,
    /**
     * Order Type
     */
    @JsonProperty("T")
    val orderType: String? = null,
    /**
     * System type
     */
    @JsonProperty("ST")
    val systemType: String = "",
    /**
     * Cash Out Amount
     */
    @JsonProperty("CA")
    val cashOutAmount: Double = 0.0,
    /**
     * Cash Back Amount
     */
    @JsonProperty("CBA")
    val cashBackAmount: Double = 0.0,
    /**
     * May be given cash back or not
     */
    @JsonProperty("GCB")
    val isGiveCashBack: Boolean = false,
    /**
     * Is cash out or not
     */
    @JsonProperty("IC")
    val isCashOut: Boolean = false,
    /**
     * Is Partial cash out or not
     */
    @JsonProperty("IPC")
    val isPartialCashOut: Boolean = false,
    /**
     * User Bonus ID
     */
    @JsonProperty("UBI")
    val userBonusId: Int = 0,
    /**
     * Is used Bet Plus or not
     */
    @JsonProperty("IBP")
    val isBetPlus: Boolean = false,
    /**
     * Can use Bet Plus or not
     */
    @JsonProperty("CBP")
    val canBetPlus: Boolean = false,
    /**
     * Is Paying Cash or not
     */
    @JsonProperty("PA")
    val isPayCash: Boolean = false,
    /**
     * Is Unlimit Bet
     */
    @JsonProperty("UB")
    val isUnlimitBet: Boolean = false,
    /**
     * Is Unlimit Bet Confirmed
     */
    @JsonProperty("UBC")
    val isUnlimitBetConfirmed: Boolean = false,
    /**
     * Is Cash Back or not
     */
    @JsonProperty("CB")
    val isCashBack: Boolean = false,
    /**
     * Bonus Type ID
     */
    @JsonProperty("BT")
    val bonusTypeId: Int = 0,
    /**
     * Multiply Factor
     */
    @JsonProperty("MF")
    val multiplyFactor: Double = 0.0,
    /**
     * Bet Factor
     */
    @JsonProperty("BF")
    val betFactor: Double = 0.0,
    /**
     * Bet Old Factor
     */
    @JsonProperty("IF")
    val betOldFactor: Double = 0.0,
    /**
     * Possible Win Tax
     */
    @JsonProperty("PWT")
    val possibleWinTaxAmount: Double = 0.0,
    /**
     * Total Tax
     */
    @JsonProperty("TT")
    val totalTax: Double = 0.0,
    /**
     * Bet Tax
     */
    @JsonProperty("BTX")
    val betTex: Double = 0.0,
    /**
     * Win Tax
     */
    @JsonProperty("WT")
    val winTax: Double = 0.0,
    /**
     * Cashout Tax
     */
    @JsonProperty("CT")
    val cashOutTax: Double = 0.0,
    /**
     * Used Amount
     */
    @JsonProperty("UA")
    val usedAmount: Double = 0.0,
    /**
     * Cashed Out Amount
     */
    @JsonProperty("CDA")
    val cashOutedAmount: Double = 0.0,
    /**
     * Stake statuses
     */
    @JsonProperty("SS")
    val stakeStatuses: List<Int> = emptyList(),
    /**
     * [SingleBetStakeInfoResponse]
     */
    @JsonProperty("SBI")
    val singleBetStakeInfoResponse: SingleBetStakeInfoResponse? = null,
    /**
     * Bet Type
     */
    @JsonProperty("BTT")
    val betType: Int = 0,
    /**
     * Express bonus factor
     */
    @JsonProperty("EBF")
    val expressBonusFactor: Double = 0.0,
    /**
     * Bet Status
     */
    @JsonProperty("STA")
    val betStatus: Int = 0,
    /**
     * Has bore draw
     */
    @JsonProperty("HBD")
    val hasTelvaVia: Boolean = false,
    /**
     * Is initial win
     */
    @JsonProperty("IIW")
    val isInitialWin: Boolean = false,
    /**
     * Active Stake Count
     */
    @JsonProperty("ASC")
    val activeStakeCount: Int = 0,
    /**
     *  Is Auto Bet
     */
    @JsonProperty("IAB")
    val isAutoBet: Boolean = false,
    /**
     * Jackpot Win Amount
     */
    @JsonProperty("JPWA")
    val jackpotAmount: Double = 0.0,
    /**
     * Terminal ID
     */
    @JsonProperty("TID")
    val terminalId: Int = 0,
    /**
     * Bet Slip Wallet Type
     */
    @JsonProperty("JalveDorWalletType")
    val jalveDorWalletType: Int = 0,
    /**
     * Is Bet Builder
     */
    @JsonProperty("IBB")
    val isPellaDex: Boolean = false,
    /**
     * Has Auto CashOut Rule
     */
    @JsonProperty("IACE")
    val hasAutoCashOutRule: Boolean = false,
    /**
     * Has Cashout
     */
    @JsonProperty("HC")
    val hasCashout: Boolean = false,
    /**
     * Day MBet Id
     */
    @JsonProperty("DayMbetId")
    val dayMbetId: Int = 0
)
