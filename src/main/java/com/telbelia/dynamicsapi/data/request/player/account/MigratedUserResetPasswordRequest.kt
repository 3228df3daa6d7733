/*
 * JSON body for setting a new password for a migrated user, carrying a token and the password
 * twice.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MigratedUserResetPasswordRequest(

    @field:JsonProperty("token")
    var token: String? = null,

    @field:JsonProperty("newPassword")
    var password: String? = null,

    @field:JsonProperty("confirmPassword")
    var confirmPassword: String? = null
)
