/*
 * Holds the three translated texts of a forgot-password form, read by Jackson from same-named JSON
 * keys, with an empty string wherever a key is missing.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgotPassword {

    @JsonProperty("emailOrMobile")
    val emailOrMobile: String = ""

    @JsonProperty("resetCodeWillBeSent")
    val resetCodeWillBeSent: String = ""

    @JsonProperty("userName")
    val userName: String = ""
}
