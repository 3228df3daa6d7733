/*
 * Collects every field a login or token request may send, under the exact wire names the server
 * expects, and converts itself into a flat string map keyed by those names.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * NON_NULL here also shapes toMap, since convertValue serializes through the same annotations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LoginRequest(

    @field:JsonProperty("UserName")
    val userName: String? = null,

    @field:JsonProperty("Password")
    val password: String? = null,

    @field:JsonProperty("UniqueId")
    val uniqueId: String? = null,

    @field:JsonProperty("deviceName")
    val deviceName: String? = null,

    @field:JsonProperty("refresh_token")
    val refreshToken: String? = null,

    @field:JsonProperty("AuthorizationCode")
    val authorizationCode: String? = null,

    @field:JsonProperty("code")
    val code: String? = null,

    @field:JsonProperty("grant_type")
    val grantType: String? = null,

    @field:JsonProperty("DormantCode")
    val dormantCode: String? = null,

    @field:JsonProperty("client_id")
    val clientId: String? = null,

    @field:JsonProperty("additionalInfo")
    val additionalInfo: String? = null,

    @field:JsonProperty("tfacode")
    val tfacode: String? = null,

    @field:JsonProperty("Captcha")
    val captcha: String? = null,

    @field:JsonProperty("CaptchaKey")
    val captchaKey: String? = null,

    @field:JsonProperty("CaptchaAction")
    val captchaAction: String? = null,

    @field:JsonProperty("RedirectUri")
    val redirectUri: String? = null,

    // The site builder's login form also takes the port and the player's domain token.
    @field:JsonProperty("Port")
    val port: String? = null,

    @field:JsonProperty("Domain")
    val domain: String? = null
) {
    /**
     * Keys are the JSON names above, not the Kotlin names, and null fields are skipped; a request
     * with only userName and password yields two entries, UserName and Password.
     */
    fun toMap(): Map<String, String> {
        val typeRef = object : TypeReference<Map<String, String>>() {}
        // A fresh ObjectMapper is built on each call, so settings on any shared mapper do not
        // apply here.
        return ObjectMapper().convertValue(this, typeRef)
    }
}
