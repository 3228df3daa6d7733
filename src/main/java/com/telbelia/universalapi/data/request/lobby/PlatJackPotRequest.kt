/*
 * Jackpot request body that Jackson serializes as CurrencyId and PartnerId.
 */
package com.telbelia.universalapi.data.request.lobby

import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nulls are omitted, so passing partnerId = null drops PartnerId rather than sending the build
 * default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlatJackPotRequest(
    @field:JsonProperty("CurrencyId")
    val currencyId: String? = null,
    @field:JsonProperty("PartnerId")
    val partnerId: String? = BuildConfigApp.PARTNER_ID_PLAT,
)
