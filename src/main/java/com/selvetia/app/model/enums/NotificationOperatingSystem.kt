/*
 * Integer codes for the device platform a notification targets.
 */
package com.selvetia.app.model.enums

enum class NotificationOperatingSystem(val value: Int) {
    ANDROID(1),
    IOS(2)
}
