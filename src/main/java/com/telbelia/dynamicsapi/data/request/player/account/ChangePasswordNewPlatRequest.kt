/*
 * Carries a password change request as JSON, with the code and every password field optional and
 * left out of the output when null.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read; logoutEverywhere defaults to false rather than null, so it is
 * written as false unless a caller sets it to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ChangePasswordNewPlatRequest(
    @JsonProperty("code")
    val code: String? = null,

    @JsonProperty("currentPassword")
    val currentPassword: String? = null,

    @JsonProperty("confirmPassword")
    val confirmPassword: String? = null,

    @JsonProperty("newPassword")
    val newPassword: String? = null,

    @JsonProperty("oldPassword")
    val oldPassword: String? = null,

    @JsonProperty("logoutEverywhere")
    val logoutEverywhere: Boolean? = false
)
