/*
 * Holds what a client app sends about its device: client id, token and device model must be given,
 * and partner id, app type and the eSIM flag have defaults.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.enums.AppFcmType

/**
 * AppType sends the ordinal of AppFcmType.SPORT_ANDROID, so reordering that enum changes the
 * number sent; with no NON_NULL rule here, a null IsESIM is not dropped by an annotation.
 */
class ClientAppDataPayload(
    @field:JsonProperty("PartnerId")
    val partnerId: String = BuildConfigApp.PARTNER_ID_PLAT,

    @field:JsonProperty("AppType")
    val appType: Int = AppFcmType.SPORT_ANDROID.ordinal,

    @field:JsonProperty("ClientId")
    val clientId: Long,

    @field:JsonProperty("Token")
    val token: String,

    @field:JsonProperty("DeviceModel")
    val deviceModel: String,

    @field:JsonProperty("IsESIM")
    val isESIM: Boolean? = null,
)
