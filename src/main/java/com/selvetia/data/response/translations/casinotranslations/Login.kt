/*
 * Holds the login screen's translated text, with each String bound to a JSON key and filled by
 * Jackson, and unknown keys ignored. Most fields default to an empty string when their key is
 * absent.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class Login {
    @JsonProperty("loginForm")
    val loginForm: String = ""

    @JsonProperty("userName")
    val userName: String = ""

    @JsonProperty("enterYourUserName")
    val enterYourUserName: String = ""

    @JsonProperty("password")
    val password: String = ""

    @JsonProperty("forgotPassword")
    val forgotPassword: String = ""
    @JsonProperty("inactiveText")
    val inactiveText: String = ""

    @JsonProperty("inactiveButton")
    val inactiveButton: String = ""

    @JsonProperty("verificationCode")
    val verificationCode: String = ""

    @JsonProperty("verificationButton")
    val verificationButton: String = ""

    @JsonProperty("emailOrMobile")
    val emailOrMobile: String = ""

    @JsonProperty("forgotUsername")
    val forgotUsername: String = ""

    @JsonProperty("registration")
    val registration: String = ""

    @JsonProperty("donetButton")
    val donetButton: String = ""

    /**
     * The last three fields fall back to bracketed text instead, so a missing key still leaves
     * something to display, for example "[passkeyLogin]".
     */
    @JsonProperty("passkeyLogin")
    val passkeyLogin: String = "[passkeyLogin]"

    @JsonProperty("resendText1")
    val resendText1: String = "[resendText1]"

    /**
     * The fallback is "[LoginRestriction]", which is capitalised differently from the key
     * "loginRestriction".
     */
    @JsonProperty("loginRestriction")
    val loginRestriction: String = "[LoginRestriction]"


}
