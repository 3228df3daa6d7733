/*
 * Converts a partner OTP configuration response into an OtpVerificationSettingEntity, supplying a
 * default for each missing number.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.telbelia.universalapi.data.response.partner.otpconfig.OtpVerificationSettingsResponse
import otp.OtpVerificationSettingEntity

class OtpVerificationSettingsMapper: Mapper<OtpVerificationSettingsResponse, OtpVerificationSettingEntity> {

    override fun map(from: OtpVerificationSettingsResponse): OtpVerificationSettingEntity {
        return from.toVerificationSettings()
    }

    private fun OtpVerificationSettingsResponse.toVerificationSettings(): OtpVerificationSettingEntity {
        // resendTimeInMinute is multiplied by 60, so 2 gives 120, while null gives 59. A missing
        // length becomes 6 and a missing lockoutPeriod becomes 120. Values go in positionally, in
        // the entity constructor's order.
        return OtpVerificationSettingEntity(
            VerificationActionType.safeValueOf(type),
            resendTimeInMinute?.toLong()?.times(60) ?: 59,
            VerificationInputType.safeValueOf(format),
            length?.toInt() ?: 6,
            lockoutPeriod ?: 120
        )
    }
}
