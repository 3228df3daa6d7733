/*
 * Holds a JSON response with check and order numbers, a flag for changed factors, lotto numbers, a
 * list of UpdatedStakeNew items, and win, bet and mode values, ignoring unknown keys.
 */
package com.selvetia.app.model.rest.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * CheckNumber, OrderNumber and BetedWithFactorChange default to 0 or false when missing, yet an
 * explicit JSON null can still arrive, so their types stay nullable; every other field is null
 * when absent. OddsMessages is typed Any, so its shape is whatever Jackson builds from the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlaceBetResponseNew(
    @field:JsonProperty("CheckNumber")
    val checkNumber: Long? = 0,
    @field:JsonProperty("OrderNumber")
    val orderNumber: Long? = 0,
    @field:JsonProperty("BetedWithFactorChange")
    val isBetFactorChanges: Boolean? = false,
    @field:JsonProperty("OddsMessages")
    val oddsMessages: Any? = null,
    @field:JsonProperty("SportLotoNumbers")
    val lottoNumbers: ArrayList<Int>? = null,
    @field:JsonProperty("UpdatedStakes")
    val updatedStakes: ArrayList<UpdatedStakeNew>? = null,
    @field:JsonProperty("WinMultipliedFactor")
    val winMultipliedFactor: Double? = null,
    @field:JsonProperty("MaxWinAmount")
    val maxWinAmount: Double? = null,
    @field:JsonProperty("InitialWinAmount")
    val initialWinAmount: Double? = null,
    @field:JsonProperty("SuccessType")
    val successType: Int? = null,
    @field:JsonProperty("ApplicationType")
    val applicationType: Int? = null,
    @field:JsonProperty("CouponBetModes")
    val couponBetModes: Int? = null,
    @field:JsonProperty("BetAmount")
    val betAmount: Double? = null,
)
