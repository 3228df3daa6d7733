/*
 * Settings for one notification category: an optional id, a newsletter-and-promotions flag that is
 * false when missing, and SettingsItem blocks for the message, email and push channels, any of
 * which may be null and is then omitted when serialized.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationSettingsItem(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("receiveNewsletterAndPromotions") val receiveNewsletterAndPromotions: Boolean = false,
    @field:JsonProperty("message") val message: SettingsItem? = null,
    @field:JsonProperty("email") val email: SettingsItem? = null,
    @field:JsonProperty("push") val push: SettingsItem? = null
)
