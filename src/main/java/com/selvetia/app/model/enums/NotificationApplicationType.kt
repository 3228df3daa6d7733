/*
 * Integer codes for the kind of application a notification targets.
 */
package com.selvetia.app.model.enums

enum class NotificationApplicationType(val value: Int) {
    SPORT_AND_CASINO(1),
    PWAPP(2)
}
