/*
 * Models the JSON body of a refresh-token login request, mapping properties onto keys such as
 * ClientId and Token and giving product, country, platform and partner fixed defaults.
 */
package com.telbelia.universalapi.data.request.login

import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_NULL, a null userId or refreshToken is left out of the JSON, and unknown keys are
 * skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserDataPayloadWithRefresh(
    @field:JsonProperty("ClientId")
    val userId: String? = null,
    @field:JsonProperty("Token")
    val refreshToken: String? = null,
    @field:JsonProperty("ProductURL")
    val productURL: String = "sportdesktop",
    @field:JsonProperty("CountryIsoCode")
    val countryIsoCode: String = "AM",
    @field:JsonProperty("PlatformType")
    val deviceType: Int = 5,
    @field:JsonProperty("PartnerId")
    val partnerId: String = BuildConfigApp.PARTNER_ID_PLAT
)
