/*
 * Describes one active device session; only deviceType is required, and image defaults to 0 rather
 * than null.
 */
package security

import com.selvetia.casino.domain.enums.DeviceType

data class ActiveSessionsEntity(
    val deviceType: DeviceType,
    val id: String? = null,
    val deviceName: String? = null,
    val deviceKey: String? = null,
    val firstLoginDate: String? = null,
    val lastLoginDate: String? = null,
    val image: Int?=0
)
