/*
 * Integer ids for notification delivery states, numbered 1 through 5.
 */
package com.selvetia.app.model.enums

enum class NotificationStatus(val id: Int) {
    FAILED(1),
    SCHEDULED(2),
    SENT(3),
    READ(4),
    EXPIRED(5),
}
