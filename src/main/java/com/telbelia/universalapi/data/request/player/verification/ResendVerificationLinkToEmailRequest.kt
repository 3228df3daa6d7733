/*
 * Carries the email address a verification link is resent to, plus an optional current URL.
 */
package com.telbelia.universalapi.data.request.player.verification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null currentUrl is dropped from output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ResendVerificationLinkToEmailRequest(
    @param:JsonProperty("Email")
    val email: String,
    @param:JsonProperty("CurrentUrl")
    val currentUrl: String? = null,
)
