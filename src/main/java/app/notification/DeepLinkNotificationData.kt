/*
 * Gson model of a notification payload. Every field is nullable and defaults to null, so any key
 * missing from the payload stays null.
 */
package app.notification

import com.google.gson.annotations.SerializedName

/**
 * NotificationId and notificationId differ only in letter case. Gson matches names
 * case-sensitively, so each key fills its own field: one as a String and one as an Int.
 */
data class DeepLinkNotificationData(
    @field:SerializedName("NotificationId")
    val notificationId: String? = null,
    @field:SerializedName("notificationId")
    val notificationIdPlat: Int? = null,
    @field:SerializedName("clientId")
    val clientId: String? = null,
    @field:SerializedName("deepLinkSection")
    val deepLinkSection: String? = null,
    @field:SerializedName("deepLinkData")
    val deepLinkData: String? = null,
    @field:SerializedName("EventId")
    val eventId: String? = null,
    @field:SerializedName("TypeId")
    val typeId: String? = null,
    @field:SerializedName("_WEB_SITE_DP_HANDLER")
    val telvonexUrl: String? = null,
    @field:SerializedName("action")
    val telvonexActionUrl: String? = null
)
