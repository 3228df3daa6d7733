/*
 * Builds a JSON body with a required new password and Key, plus three optional fields that default
 * to null.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops nulls, so CURecoverPasswordViaLinkRequest("a", "b") serializes to just
 * NewPassword and Key, with recoveryToken going out under Key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CURecoverPasswordViaLinkRequest(
    @field:JsonProperty("NewPassword")
    private val newPassword: String,
    @field:JsonProperty("Key")
    private val recoveryToken: String,
    @field:JsonProperty("ClientId")
    private val clientId: Int? = null,
    @field:JsonProperty("OldPassword")
    private val oldPassword: String? = null,
    @field:JsonProperty("NotCheckablePassword")
    private val notCheckablePassword: Boolean? = null
)
