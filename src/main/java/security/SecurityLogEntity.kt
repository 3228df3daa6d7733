/*
 * Holds one security log entry; deviceTypeLabel reads deviceType.label on each access rather than
 * storing it.
 */
package security

import com.selvetia.casino.domain.enums.DeviceType

data class SecurityLogEntity(
    val deviceType: DeviceType,
    val idAddress: String,
    val date: String,
    val country: String,
) {
    val deviceTypeLabel: Int
        get() = deviceType.label
}
