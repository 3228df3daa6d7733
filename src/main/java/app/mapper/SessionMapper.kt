/*
 * Maps active-session responses from two APIs into ActiveSessionsEntity; they differ in how the
 * device type and id are obtained.
 */
package app.mapper

import com.selvetia.casino.domain.enums.DeviceType
import com.telbelia.dynamicsapi.data.response.security.ActiveSessionsResponseItem
import com.telbelia.universalapi.data.response.session.SessionResponse
import app.util4.intOrZero
import security.ActiveSessionsEntity

/**
 * The device type value goes through intOrZero before the lookup by value.
 */
internal fun ActiveSessionsResponseItem.toActiveSession() = ActiveSessionsEntity(
    deviceType = DeviceType.getTypeByValue(deviceType.intOrZero()),
    id = id,
    deviceName = deviceName,
    deviceKey = deviceKey,
    firstLoginDate = firstLoginDate,
    lastLoginDate = lastLoginDate,
)

/**
 * The device type is looked up by deviceKey and the id becomes a string. "Z", the ISO 8601 UTC
 * designator, is appended to lastLoginDate but not to firstLoginDate.
 */
internal fun SessionResponse.toSession() = ActiveSessionsEntity(
    deviceType = DeviceType.getTypeByKey(deviceKey),
    id = id.toString(),
    deviceName = deviceName,
    deviceKey = deviceKey,
    firstLoginDate = firstLoginDate,
    lastLoginDate = "${lastLoginDate}Z",
)
