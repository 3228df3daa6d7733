package state

import auth.UserAuthData
import com.selvetia.casino.domain.enums.otp.VerificationInputType

/**
 * The change-password flow: whether a code was sent, the stored credentials, whether the code was
 * verified, and the code input's length, type and resend time from the OTP settings.
 */
data class ChangePasswordViewState(
    val sendCode: Boolean = false,
    val userAuthData: UserAuthData? = null,
    val verified: Boolean = false,
    val otpCount: Int = VerificationInputType.NUMERIC.inputCountDefault,
    val otpType: VerificationInputType? = null,
    val otpTimeInSeconds: Long = 59L,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    /** The screens read the loading flag and the error under these names. */
    val isLoading: Boolean get() = showLoading
    val message: String? get() = error
}
