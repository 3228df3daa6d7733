/*
 * Carries a device token, user identifiers, a language code and application and operating-system
 * codes as a JSON request body, with Jackson writing each property under the capitalized name in
 * its annotation.
 */
package com.selvetia.app.model.rest.data.request.notification

import com.selvetia.app.model.enums.NotificationApplicationType
import com.selvetia.app.model.enums.NotificationOperatingSystem
import com.selvetia.data.langs.AppLanguages
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null properties out of the JSON, so passing null explicitly replaces a default
 * and drops that field. Defaults apply only when the argument is omitted. Language cannot be null,
 * so it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddMobileDeviceRequest(
    @field:JsonProperty("UserSystemId") val userSystemId: Int?= 3000061,
    @field:JsonProperty("PartnerUserId") val partnerUserId: String?,
    @field:JsonProperty("UserId") val userId: Int?,
    @field:JsonProperty("Language") val language: Int = AppLanguages.AM.value,
    @field:JsonProperty("Token") val token: String?,
    @field:JsonProperty("PartnerId") val partnerId: Long? = 5005575L,
    @field:JsonProperty("ApplicationType") val applicationType: Int? = NotificationApplicationType.SPORT_AND_CASINO.value,
    @field:JsonProperty("OperatingSystem") val operatingSystem: Int? = NotificationOperatingSystem.ANDROID.value,
)
