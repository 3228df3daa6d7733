package registration

import com.selvetia.casino.domain.enums.otp.VerificationInputType
import state.UiState

/**
 * The verification screen's state: the prompt text, the OTP settings (length, input type, resend
 * time) and whether the code was sent.
 */
data class RegistrationVerificationState(
    val verificationText: String = "",
    val verificationCodeSuccess: Boolean = false,
    val otpCount: Int = VerificationInputType.NUMERIC.inputCountDefault,
    val otpType: VerificationInputType = VerificationInputType.NUMERIC,
    val otpTimeInSeconds: Long = 0L,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
