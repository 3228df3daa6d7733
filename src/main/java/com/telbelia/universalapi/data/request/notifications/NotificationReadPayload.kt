package com.telbelia.universalapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Body of Client/UpdatePushNotificationsToRead. No caller sets a field, so it is sent as {} (a
 * Jackson class annotation lets Jackson write a bean with no properties).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationReadPayload
