/*
 * Decodes numeric notification status codes into named states.
 */
package com.selvetia.casino.domain.enums.notification

enum class NotificationStatus(val status: Int) {
    Unknown(0),
    Pending(1),
    Sent(2),
    Failed(3),
    NotFound(4),
    Swipe(5),
    Read(6),
    Expired(7);

    companion object {
        fun fromStatus(status: Int): NotificationStatus {
            // Codes outside 0 to 7, such as 9, map to Unknown.
            return entries.firstOrNull { it.status == status } ?: Unknown
        }
    }
}
