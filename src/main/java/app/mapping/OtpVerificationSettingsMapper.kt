package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.telbelia.universalapi.data.response.partner.otpconfig.OtpVerificationSettingsResponse
import otp.OtpVerificationSetting2

class OtpVerificationSettingsMapper: Mapper<OtpVerificationSettingsResponse, OtpVerificationSetting2> {

    override fun Create(from: OtpVerificationSettingsResponse): OtpVerificationSetting2 {
        return from.toVerificationSettings()
    }

    private fun OtpVerificationSettingsResponse.toVerificationSettings(): OtpVerificationSetting2 {
        // resendTimeInMinute is converted to seconds, so 2 gives 120, and a missing value gives
        // 59. Length defaults to 6 and lockoutPeriod defaults to 120.
        return OtpVerificationSetting2(
            VerificationActionType.safeValueOf(type),
            resendTimeInMinute?.toLong()?.times(60) ?: 59,
            VerificationInputType.safeValueOf(format),
            length?.toInt() ?: 6,
            lockoutPeriod ?: 120
        )
    }
}
