/*
 * Jackson-mapped model of one currency entry in a configuration payload.
 */
package com.telbelia.universalapi.data.response.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored when reading; when writing, only a null text or languageId is left
 * out, while the non-nullable fields are written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

data class CurrencyResponse(
    @JsonProperty("IsDefault") val isDefault: Boolean = false,
    @JsonProperty("Symbol") val symbol: String = "",
    @JsonProperty("Currency") val currency: String = "",
    @JsonProperty("Text") val text: String? = null,
    @JsonProperty("OrderNumber") val orderNumber: Int = 0,
    @JsonProperty("LanguageId") val languageId: String? = null,
)
