/*
 * Jackson-mapped payload of language id, partner id and time filter. Null fields are left out when
 * written, unknown JSON keys are ignored when read, and timeFilter is 0 unless given.
 */
package com.selvetia.app.application.search.valraro.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValraRoRequest(
    @JsonProperty("languageId") val languageId: Int,
    @JsonProperty("partnerId") val partnerId: Int,
    @JsonProperty("timeFilter") val timeFilter: Int = 0,
)
