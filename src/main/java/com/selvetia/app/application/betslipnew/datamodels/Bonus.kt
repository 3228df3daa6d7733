/*
 * Holds one bonus as Jackson reads or writes it in JSON under short wire keys such as Id, B and
 * DW.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read and null values are left out on write; any key that is
 * absent takes the field's default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Bonus(
    @field:JsonProperty("Id")
    val id: Long = 0,
    @field:JsonProperty("B")
    val bonus: Double = 0.0,
    @field:JsonProperty("DW")
    val displayWallet: Boolean = false,
    @field:JsonProperty("EXT")
    val expireDate: String = "",
    @field:JsonProperty("OTB")
    val oneTimeBet: Boolean = false,
    @field:JsonProperty("UBTId")
    val bonusType: Int = 0,
    @field:JsonProperty("WT")
    val walletType: Int = 0
)
