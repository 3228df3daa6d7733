/*
 * Maps a JSON reply with PascalCase keys such as IsSuccess and ResultError onto Kotlin properties
 * through Jackson.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so a missing key yields false or null instead of failing, and
 * unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoBetResponse(
    @JsonProperty("HasErrorData")
    val hasErrorData: Boolean = false,
    @JsonProperty("IsSuccess")
    val isSuccess: Boolean = false,
    @JsonProperty("Result")
    val result: Result? = null,
    @JsonProperty("ResultError")
    val resultError: ResultError? = null
)
