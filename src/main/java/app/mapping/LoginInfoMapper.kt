/*
 * Converts a player's login info response into a LoginInfoEntity. The IP is copied, the creation
 * date is formatted with the default ISO date-time formatter when present, and the device type and
 * session end reason are resolved through their enum lookup helpers.
 */
package app.mapping

import app.format.formatIsoDateTimeDefault
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.SessionEndReason
import com.telbelia.dynamicsapi.data.response.player.logininfo.NorleLinInfoResponse

class LoginInfoMapper : Mapper<NorleLinInfoResponse, LoginInfoEntity> {
    override fun map(from: NorleLinInfoResponse): LoginInfoEntity = from.toLoginInfo

    private val NorleLinInfoResponse.toLoginInfo: LoginInfoEntity
        get() = LoginInfoEntity(
            ip = ip,
            createdDate = createdDate?.formatIsoDateTimeDefault(),
            deviceType = DeviceType.getTypeByValue(deviceType),
            sessionEndReason = SessionEndReason.safeValueOf(sessionEndReason)
        )
}
