/*
 * Payment setup mapped from JSON: two cashier mode flags, a site id and an optional fast deposit
 * method.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing fastDepositPaymentMethod stays null, and NON_NULL then leaves it out when written. A
 * missing siteId reads 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SitePayment(
    @field:JsonProperty("isMultiStep")
    val isMultiStep: Boolean = false,

    @field:JsonProperty("isIFrameCashier")
    val isIFrameCashier: Boolean = false,

    @field:JsonProperty("siteId")
    val siteId: Int = 0,

    @field:JsonProperty("fastDepositPaymentMethod")
    val fastDepositPaymentMethod: FastDepositPaymentMethod? = null
)
