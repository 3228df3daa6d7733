package com.selvetia.casino.domain.enums

import app.icons5.IconIds
import com.selvetia.melbetgh.R

/**
 * The kind of device a session, login or bonus is tied to, by the server's number or key (the
 * numbers follow rules.DeviceType; the keys are assumed), with the icon shown for it.
 */
enum class DeviceType(val value: Int, val key: String, val icon: Int) {
    UNKNOWN(0, "", IconIds.ic_default_outlined),
    DESKTOP(1, "desktop", IconIds.ic_desktop_outlined),
    MOBILE(2, "mobile", IconIds.ic_phone_outlined);

    /** The string resource that names the device. */
    val label: Int
        get() = when (this) {
            UNKNOWN -> R.string.unknown_device
            DESKTOP -> R.string.desktop
            MOBILE -> R.string.mobile
        }

    companion object {
        /** The type with this number; an unknown number gives UNKNOWN. */
        fun getTypeByValue(value: Int?): DeviceType = entries.firstOrNull { it.value == value } ?: UNKNOWN

        /** The type with this key, ignoring case; an unknown key gives UNKNOWN. */
        fun getTypeByKey(key: String?): DeviceType =
            entries.firstOrNull { it.key.isNotEmpty() && it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}
