/*
 * Reply to an account closure call, holding an optional translation key and a numeric id that
 * defaults to 0; unknown fields are ignored.
 */
package com.telbelia.dynamicsapi.data.response.account.closure

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AccountClosureResponse(
    @JsonProperty("translationKey")
    val translationKey: String? = null,
    @JsonProperty("id")
    val id: Int = 0,
)
