/*
 * Holds translated texts for a forgot-username form. Jackson fills them from same-named JSON keys
 * and leaves an empty string for any key that is absent.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgotUsername {
    @JsonProperty("emailOrMobile")
    val emailOrMobile: String = ""

    @JsonProperty("forgotUsernameForm")
    val forgotUsernameForm: String = ""

    /**
     * The text before and the text after are separate keys, so either one can be missing and empty
     * on its own.
     */
    @JsonProperty("usernameTextBefore")
    val usernameTextBefore: String = ""

    @JsonProperty("usernameTextAfter")
    val usernameTextAfter: String = ""
}
