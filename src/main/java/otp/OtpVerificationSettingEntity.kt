/*
 * Describes how an OTP verification step behaves: its resend delay, input type and length, and an
 * optional lockout period, with a ready-made fallback.
 */
package otp

import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType

data class OtpVerificationSettingEntity(val actionType: VerificationActionType,
                                        val resendTimeInSeconds: Long,
                                        val inputType: VerificationInputType,
                                        val inputCount: Int,
                                        val lockoutPeriod: Long?) {

    /**
     * Builds the same text a data class would print; add any new constructor field here too, or it
     * will be missing from the output.
     */
    override fun toString(): String {
        return "OtpVerificationSettingEntity(actionType=$actionType, resendTimeInSeconds=$resendTimeInSeconds, inputType=$inputType, inputCount=$inputCount, lockoutPeriod=$lockoutPeriod)"
    }

    companion object {
        /**
         * Fallback settings: SMS, alphanumeric input whose count comes from that type's own
         * inputCountDefault, resend after 59 seconds, lockoutPeriod 120.
         */
        val default: OtpVerificationSettingEntity =
            OtpVerificationSettingEntity(actionType = VerificationActionType.SMS_VERIFICATION,
                resendTimeInSeconds = 59,
                inputType = VerificationInputType.ALPHA_NUMERIC,
                inputCount = VerificationInputType.ALPHA_NUMERIC.inputCountDefault,
                lockoutPeriod = 120)
    }
}
