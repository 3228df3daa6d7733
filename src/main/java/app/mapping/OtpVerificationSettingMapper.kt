package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.response.app.OtpVerificationSetting
import otp.OtpVerificationSetting2

class OtpVerificationSettingMapper: Mapper<OtpVerificationSetting, OtpVerificationSetting2> {

    override fun Create(from: OtpVerificationSetting): OtpVerificationSetting2 {
        return from.toVerificationSetting()
    }

    private fun OtpVerificationSetting.toVerificationSetting(): OtpVerificationSetting2 {
       // The lockout period is fixed at -1 here, and resendTime is passed on without any unit
       // conversion.
       return OtpVerificationSetting2(
           VerificationActionType.safeValueOf(format),
           resendTime,
            VerificationInputType.safeValueOf(format),
            length,
            -1L,
        )
    }
}
