/*
 * Single-field JSON body that carries a currency id under the key CurrencyId.
 */
package com.telbelia.universalapi.data.request.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * currencyId is non-null, so NON_NULL never drops CurrencyId when this is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CURelumTokenRequest(
    @field:JsonProperty("CurrencyId") val currencyId: String
)
