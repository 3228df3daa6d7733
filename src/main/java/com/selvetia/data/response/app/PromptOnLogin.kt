/*
 * Carries four flags, mapped by Jackson from JSON, that choose which limit prompts to show at
 * login.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys lack the show prefix, so "lossLimit": true sets showLossLimit. A missing key
 * leaves its flag false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PromptOnLogin(
    @field:JsonProperty("depositLimit")
    val showDepositLimit: Boolean = false,

    @field:JsonProperty("lossLimit")
    val showLossLimit: Boolean = false,

    @field:JsonProperty("betLimit")
    val showBetLimit: Boolean = false,

    @field:JsonProperty("timeLimit")
    val showTimeLimit: Boolean = false
)
