/*
 * Maps two kinds of security log responses to SecurityLogEntity. Device type is resolved by its
 * value, and a missing IP or country becomes an empty string.
 */
package app.mapper

import com.selvetia.casino.domain.enums.DeviceType
import com.telbelia.dynamicsapi.data.response.security.SecurityResponseItem
import com.telbelia.dynamicsapi.data.response.security.SecurityResponsePlatItem
import app.format.formatIsoDateTimeDefault
import app.format.formatUsDateTime
import security.SecurityLogEntity

/**
 * The login date uses the default ISO date-time formatter, and the country comes from a nested
 * name.
 */
internal fun SecurityResponseItem.toSessionInfo() = SecurityLogEntity(
    deviceType = DeviceType.getTypeByValue(deviceType),
    idAddress = ip.orEmpty(),
    date = loginDate.formatIsoDateTimeDefault(),
    country = country?.name.orEmpty(),
)

/**
 * With a logout date present, the date reads as login and logout joined by " - "; otherwise it is
 * only the formatted login date.
 */
internal fun SecurityResponsePlatItem.toPlatformSessionInfo() = SecurityLogEntity(
        deviceType = DeviceType.getTypeByValue(deviceType),
        idAddress = iPAddress.orEmpty(),
        date =  if (!logOutDate.isNullOrEmpty()) "%s - %s".format(formatUsDateTime(loginDate), formatUsDateTime(logOutDate)) else formatUsDateTime(loginDate),
        country = country.orEmpty()
    )
