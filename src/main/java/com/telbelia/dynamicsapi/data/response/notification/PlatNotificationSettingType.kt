/*
 * Numbers six notification channels from 0 to 5 through id.
 */
package com.telbelia.dynamicsapi.data.response.notification

enum class PlatNotificationSettingType(val id: Int) {
    AllowNotifications(0),
    Message(1),
    Email(2),
    Inbox(3),
    Phone(4),
    Push(5);
}
