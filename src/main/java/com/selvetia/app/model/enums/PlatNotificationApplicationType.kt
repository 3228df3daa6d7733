/*
 * Each value is a power of two; All is 32767, which sets bits 0 to 14 and so covers every listed
 * value.
 */
package com.selvetia.app.model.enums

enum class PlatNotificationApplicationType(val type: Int) {
    ANDROID_NATIVE(64),
    IOS_NATIVE(128),
    PWAP_APP(2048),
    PWAP_APP_IOS(4096),
    All(32767)
}
