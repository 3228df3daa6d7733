/*
 * Carries an account deletion request as JSON: a numeric reason, a code, a clearFunds flag and
 * free-text comments, each left out when null.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when the payload is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeleteAccountPayload (
    @JsonProperty("reason")
    val reason: Int? = null,

    @JsonProperty("code")
    val code: String? = null,

    @JsonProperty("clearFunds")
    val clearFunds: Boolean? = null,

    @JsonProperty("comments")
    val comments: String? = null,
)
