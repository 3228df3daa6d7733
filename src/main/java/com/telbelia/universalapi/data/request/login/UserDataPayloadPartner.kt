package com.telbelia.universalapi.data.request.login

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.helpers.DeviceUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  ClientIdentifier: String,
 *  Password: String,
 *  VerificationKey: String? = null
 *  dormantCode: String? = null,
 *  ProductURL: String = "sportdesktop",
 *  PlatformType: Int = 5,
 *  DeviceType: Int = 5,
 *  PartnerId: String = BuildConfigApp.PARTNER_ID_PLAT,
 *  UniqueIdentificatificator: String? = null
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserDataPayloadPartner(
    @field:JsonProperty(value = "MainDomain") val mainDomain: String,
    @field:JsonProperty(value = "ClientIdentifier") val login: String,
    @field:JsonProperty(value = "Password") val password: String,
    @field:JsonProperty(value = "VerificationKey") val verificationKey: String? = null,
    @field:JsonProperty(value = "dormantCode") val dormantCode: String? = null,
    @field:JsonProperty(value = "ProductURL") val productURL: String = "sportdesktop",
    @field:JsonProperty(value = "PlatformType") val platformType: Int = 5,
    @field:JsonProperty(value = "DeviceType") val deviceType: Int = 5,
    @field:JsonProperty(value = "PartnerId") val partnerId: String = BuildConfigApp.PARTNER_ID_PLAT,
    @field:JsonProperty(value = "UniqueIdentificatificator") val uniqueId: String? = null,
    @field:JsonProperty(value = "DeviceName") val deviceName: String = DeviceUtils.getDeviceName(),
    @field:JsonProperty(value = "AppsFlyerId") val appsFlyerId: String? = null,

    )
