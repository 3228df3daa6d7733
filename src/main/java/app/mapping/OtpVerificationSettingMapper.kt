/*
 * Converts an app OTP verification setting into an OtpVerificationSettingEntity by passing its
 * values positionally.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.response.app.OtpVerificationSetting
import otp.OtpVerificationSettingEntity

class OtpVerificationSettingMapper: Mapper<OtpVerificationSetting, OtpVerificationSettingEntity> {

    override fun map(from: OtpVerificationSetting): OtpVerificationSettingEntity {
        return from.toVerificationSetting()
    }

    private fun OtpVerificationSetting.toVerificationSetting(): OtpVerificationSettingEntity {
       // Arguments are positional, so their order must follow the OtpVerificationSettingEntity
       // constructor. resendTime and length pass through unchanged, and the last argument is the
       // constant -1L.
       return OtpVerificationSettingEntity(
           VerificationActionType.safeValueOf(format),
           resendTime,
            VerificationInputType.safeValueOf(format),
            length,
            -1L,
        )
    }
}
