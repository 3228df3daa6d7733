/*
 * Maps one competitor entry from JSON: its id, name, logo id and the Logo string, the last held in
 * the property long.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and missing keys fall back to 0 or an empty string, so no field is
 * ever null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserCompetitorItem(

    @JsonProperty(value = "CompetitorId", required = false)
    val competitorId: Int = 0,

    @JsonProperty(value = "CompetitorName", required = false)
    val competitorName: String = "",

    @JsonProperty(value = "LogoId", required = false)
    val logoId: Int = 0,

    @JsonProperty(value = "Logo", required = false)
    val long: String = ""

)
