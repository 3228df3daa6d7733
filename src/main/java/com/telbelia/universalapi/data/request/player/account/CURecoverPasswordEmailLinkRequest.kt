/*
 * Carries an email, a user name and a link string as a JSON body under the keys Email, UserName
 * and CurrentURL.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The confirmationLink property is written under the key CurrentURL, not under its own name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CURecoverPasswordEmailLinkRequest(
    @field:JsonProperty("Email")
    private val email: String,
    @field:JsonProperty("UserName")
    private val username: String,
    @field:JsonProperty("CurrentURL")
    private val confirmationLink: String
)
