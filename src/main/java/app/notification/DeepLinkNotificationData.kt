package app.notification

import ic0.c_2

data class DeepLinkNotificationData(
    @field:c_2("NotificationId")
    val notificationId: String? = null,
    @field:c_2("notificationId")
    val notificationIdPlat: Int? = null,
    @field:c_2("clientId")
    val clientId: String? = null,
    @field:c_2("deepLinkSection")
    val deepLinkSection: String? = null,
    @field:c_2("deepLinkData")
    val deepLinkData: String? = null,
    @field:c_2("EventId")
    val eventId: String? = null,
    @field:c_2("TypeId")
    val typeId: String? = null,
    @field:c_2("_WEB_SITE_DP_HANDLER")
    val telvonexUrl: String? = null,
    @field:c_2("action")
    val telvonexActionUrl: String? = null
)
