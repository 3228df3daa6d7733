/*
 * Maps the cashier object of a JSON translations payload onto one read-only String property per
 * key, for Jackson to fill. Jackson builds the class through its implicit no-arg constructor, so
 * every property starts at its initializer and is then overwritten only when its key is present in
 * the input. Defaults come in two kinds: empty strings, and bracketed key names such as [amount]
 * that show an untranslated entry as visible text. Nothing here computes or checks values; callers
 * just read the properties after deserialization.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the cashier object are skipped instead of failing the read, so the payload can
 * carry keys with no matching property here. NON_NULL only matters when this class is written back
 * to JSON, where null properties would be left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Cashier {
    /**
     * The field: use-site target puts the annotation on the backing field, so Jackson maps each
     * key to the field behind the val rather than to a setter.
     */
    @field:JsonProperty("action")
    val action: String = ""

    @field:JsonProperty("allowed")
    val allowed: String = ""

    /**
     * Bracketed default: if the payload has no "amount" key, readers get the literal text [amount]
     * instead of an empty string.
     */
    @field:JsonProperty("amount")
    val amount: String = "[amount]"

    @field:JsonProperty("answered")
    val answered: String = ""

    @field:JsonProperty("approved")
    val approved: String = ""

    @field:JsonProperty("balance")
    val balance: String = ""

    @field:JsonProperty("balanceAdjustments")
    val balanceAdjustments: String = ""

    @field:JsonProperty("bonuses")
    val bonuses: String = ""

    @field:JsonProperty("buyActivationType")
    val buyActivationType: String = ""

    /**
     * The JSON key and the property name differ here: the payload's "casinoTaxType" is read into
     * casinoTax, so searching the code for the key will not find the property.
     */
    @field:JsonProperty("casinoTaxType")
    val casinoTax: String = ""

    @field:JsonProperty("balanceAfter")
    val balanceAfter: String = ""

    @field:JsonProperty("cancelButton")
    val cancelButton: String = "[cancelButton]"

    @field:JsonProperty("canceledByClient")
    val canceledByClient: String = ""

    @field:JsonProperty("canceledByPlayer")
    val canceledByPlayer: String = ""

    /**
     * The key is spelled "cancelledByUser" while the property is canceledByUser; it is a separate
     * entry from the canceledByClient and canceledByPlayer keys above.
     */
    @field:JsonProperty("cancelledByUser")
    val canceledByUser: String = ""

    @field:JsonProperty("cartiPayAllowed")
    val cartiPayAllowed: String = ""

    @field:JsonProperty("cashback")
    val cashback: String = ""

    @field:JsonProperty("confirmWithdrawalCancellation")
    val confirmWithdrawalCancellation: String = ""

    @field:JsonProperty("date")
    val date: String = "[date]"

    @field:JsonProperty("deposit")
    val deposit: String = ""

    @field:JsonProperty("details")
    val details: String = "[details]"

    @field:JsonProperty("error")
    val error: String = ""

    @field:JsonProperty("failed")
    val failed: String = ""

    @field:JsonProperty("declined")
    val declined: String = ""

    @field:JsonProperty("frozen")
    val frozen: String = ""

    @field:JsonProperty("history")
    val history: String = ""

    @field:JsonProperty("historySection")
    val historySection: String = ""

    @field:JsonProperty("inProcess")
    val inProcess: String = ""

    @field:JsonProperty("limits")
    val limits: String = ""

    @field:JsonProperty("max")
    val max: String = ""

    @field:JsonProperty("methods")
    val methods: String = ""

    @field:JsonProperty("min")
    val min: String = ""

    @field:JsonProperty("minutes")
    val minutes: String = ""

    @field:JsonProperty("okButton")
    val okButton: String = ""

    @field:JsonProperty("other")
    val other: String = ""

    @field:JsonProperty("otherTransactions")
    val otherTransactions: String = ""

    @field:JsonProperty("payPending")
    val payPending: String = ""

    @field:JsonProperty("pending")
    val pending: String = ""

    @field:JsonProperty("referrerHistory")
    val referrerHistory: String = ""

    @field:JsonProperty("seconds")
    val seconds: String = ""

    @field:JsonProperty("sportJackpot")
    val sportJackpot: String = ""

    @field:JsonProperty("status")
    val status: String = ""

    @field:JsonProperty("tax")
    val tax: String = ""

    @field:JsonProperty("taxDetailsInfoMobile")
    val taxDetailsInfoMobile: String = ""

    @field:JsonProperty("transactionFee")
    val transactionFee: String = ""

    @field:JsonProperty("transactionType")
    val transactionType: String = ""

    @field:JsonProperty("type")
    val type: String = ""

    @field:JsonProperty("unused")
    val unused: String = ""

    @field:JsonProperty("used")
    val used: String = ""

    @field:JsonProperty("waitingForKYC")
    val waitingForKYC: String = ""

    @field:JsonProperty("withdrawal")
    val withdrawal: String = ""

    @field:JsonProperty("withdrawals")
    val withdrawals: String = ""

    /**
     * From here on most defaults are bracketed key names, so a payload lacking any of these keys
     * still shows a placeholder for each missing entry.
     */
    @field:JsonProperty("waitingForPayment")
    val waitingForPayment: String = "[waitingForPayment]"

    @field:JsonProperty("cancelApproved")
    val cancelApproved: String = "[cancelApproved]"

    @field:JsonProperty("canceledByPayment")
    val canceledByPayment: String = "[canceledByPayment]"

    @field:JsonProperty("prePay")
    val prePay: String = "[prePay]"

    @field:JsonProperty("inRiskAssessment")
    val inRiskAssessment: String = "[inRiskAssessment]"

    @field:JsonProperty("allowedName")
    val allowedName: String = "[allowedName]"

    @field:JsonProperty("checkName")
    val checkName: String = "[checkName]"

    @field:JsonProperty("cancelled")
    val cancelled: String = "[cancelled]"

    /**
     * void is not a reserved word in Kotlin, so the key can serve unchanged as the property name.
     */
    @field:JsonProperty("void")
    val void: String = "[void]"

    @field:JsonProperty("p2pCancelled")
    val p2pCancelled: String = "[p2pCancelled]"

    @field:JsonProperty("p2pAllowed")
    val p2pAllowed: String = "[p2pAllowed]"

    @field:JsonProperty("withdrawalHistorySuccessfullyCancelled")
    val withdrawalHistorySuccessfullyCancelled: String = "[withdrawalHistorySuccessfullyCancelled]"

    /**
     * Unlike its neighbours, this default has no brackets: when the key is absent, readers get the
     * plain text feePercent.
     */
    @field:JsonProperty("feePercent")
    val feePercent: String = "feePercent"

    /**
     * The default's casing differs from the key: an absent "depositHistory" yields
     * [DepositHistory].
     */
    @field:JsonProperty("depositHistory")
    val depositHistory: String = "[DepositHistory]"

    @field:JsonProperty("withdrawalHistory")
    val withdrawalHistory: String = "[withdrawalHistory]"

    @field:JsonProperty("materialPrizeWin")
    val materialPrizeWin: String = ""

    @field:JsonProperty("jackpotWin")
    val jackpotWin: String = ""

    @field:JsonProperty("onHold")
    val onHold: String = ""

    @field:JsonProperty("viewReceipt")
    val viewReceipt: String = ""

    @field:JsonProperty("shareReceipt")
    val shareReceipt: String = ""

    @field:JsonProperty("receipt")
    val receipt: String = ""

    @field:JsonProperty("commissionAmount")
    val commissionAmount: String = ""

    @field:JsonProperty("withdrawalDetails")
    val withdrawalDetails: String = ""

    @field:JsonProperty("commissionFee")
    val commissionFee: String = ""

    @field:JsonProperty("pendingWithdrawals")
    val pendingWithdrawals: String = ""

    /**
     * This default uses spaced words, [Pending Deposits], instead of the key itself.
     */
    @field:JsonProperty("pendingDeposits")
    val pendingDeposits: String = "[Pending Deposits]"

    @field:JsonProperty("paid")
    val paid: String = ""

    @field:JsonProperty("tournamentRebuy")
    val tournamentRebuy: String = ""

    @field:JsonProperty("cashierSection")
    val cashierSection: String = "[cashierSection]"

    /**
     * The declaration keys down to submitButton all default to their bracketed key names, so a
     * payload without this group shows each label as a placeholder.
     */
    @field:JsonProperty("declaration")
    val declaration: String = "[declaration]"

    @field:JsonProperty("declarationDetails")
    val declarationDetails: String = "[declarationDetails]"

    @field:JsonProperty("declarationEmptyState")
    val declarationEmptyState: String = "[declarationEmptyState]"

    @field:JsonProperty("totalAmount")
    val totalAmount: String = "[totalAmount]"

    @field:JsonProperty("declare")
    val declare: String = "[declare]"

    @field:JsonProperty("declareAll")
    val declareAll: String = "[declareAll]"

    @field:JsonProperty("declarationConfirmation")
    val declarationConfirmation: String = "[declarationConfirmation]"

    @field:JsonProperty("submitButton")
    val submitButton: String = "[submitButton]"
}
