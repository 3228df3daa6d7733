/*
 * Carries aggregate declaration figures and a prompt for a date range whose bounds stay raw
 * strings.
 */
package com.telbelia.universalapi.data.response.partner.declaration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable with a null default, so any figure or text absent from the JSON stays
 * null and is left out when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUClientDeclarationTotalsResponse(
    @JsonProperty("TotalAmount") val totalAmount: Double? = null,
    @JsonProperty("TotalCount") val totalCount: Int? = null,
    @JsonProperty("DeclarationPrompt") val declarationPrompt: String? = null,
    @JsonProperty("FromDate") val fromDate: String? = null,
    @JsonProperty("ToDate") val toDate: String? = null,
)
