/*
 * Carries a password as a JSON body under the key password.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonProperty

data class PasskeyPasswordRequest(
    @field:JsonProperty("password")
    val password: String
)
