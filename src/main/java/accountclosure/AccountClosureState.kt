/*
 * Immutable screen state for account closure, with the loading and error fields required by
 * UiState plus chooser, contact and agreement data.
 */
package accountclosure

import o40.ChooserItem
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import state.UiState

/**
 * Unless a caller overrides them, the code defaults to six alphanumeric characters with a
 * 59-second countdown.
 */
data class AccountClosureState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val chooserItemList: List<ChooserItem>? = null,
    val message: String? = null,
    val selectedChooserItem: ChooserItem? = null,
    val verificationCodeSuccess: Boolean = false,
    val isAgreeSwitcher: Boolean = false,
    val mobileNumber: String? = null,
    val email: String? = null,
    val otpCount: Int = 6,
    val otpType: VerificationInputType = VerificationInputType.ALPHA_NUMERIC,
    val otpTimeInSeconds: Long = 59L,
) : UiState
