/*
 * Carries the cash-out details of one order, with Jackson mapping capitalised JSON keys such as
 * "FullCashoutAmount" onto the camelCase properties through field-level annotations. Every
 * parameter has a default of zero, false or null, so the class can also be built with no
 * arguments. Only versionForUpdate and possibleWinAmount are var and have no explicit key name, so
 * they can still be changed after the object is created.
 */
package com.selvetia.app.application.dravenor.cashout.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the incoming JSON do not fail parsing. When writing JSON, only errorMessage and
 * possibleWinAmount can be left out, since they alone are nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CashOutDetailResponse(
    @field:JsonProperty("AlreadyCashoutedAmount")
    val alreadyCashoutedAmount: Double = 0.0,
    @field:JsonProperty("AlreadyCashoutedTaxAmount")
    val alreadyCashoutedTaxAmount: Double = 0.0,
    @field:JsonProperty("AutoCashoutAmount")
    val autoCashoutAmount: Double = 0.0,
    @field:JsonProperty("AutoCashoutLowMaxAmount")
    val autoCashoutLowMaxAmount: Double = 0.0,
    @field:JsonProperty("AutoCashoutLowMinAmount")
    val autoCashoutLowMinAmount: Double = 0.0,
    @field:JsonProperty("CashoutCoefficient")
    val cashoutCoefficient: Double = 0.0,
    @field:JsonProperty("ErrorMessage")
    val errorMessage: String? = null,
    @field:JsonProperty("FullCashoutAmount")
    val fullCashoutAmount: Double = 0.0,
    @field:JsonProperty("InitialOrderAmount")
    val initialOrderAmount: Double = 0.0,
    @field:JsonProperty("IsTaxable")
    val isTaxable: Boolean = false,
    @field:JsonProperty("MaxAutoCashoutAmount")
    val maxAutoCashoutAmount: Double = 0.0,
    @field:JsonProperty("MinAutoCashoutAmount")
    val minAutoCashoutAmount: Double = 0.0,
    @field:JsonProperty("MinBetAmount")
    val minBetAmount: Double = 0.0,
    @field:JsonProperty("OrderNumber")
    val orderNumber: Long = 0L,
    @field:JsonProperty("RemainingOrderAmount")
    val remainingOrderAmount: Double = 0.0,
    @field:JsonProperty("Status")
    val status: Int = 0,
    @field:JsonProperty("TotalOdds")
    val totalOdds: Int = 0,
    var versionForUpdate: Int = 0,

    var possibleWinAmount: Double? = null
)
