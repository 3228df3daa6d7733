/*
 * Holds the immutable state of the account verification screen: the loading and error fields that
 * UiState requires, the contact options and the selected one, the agreement switch, identifiers,
 * and the settings for the one-time code input.
 */
package account.verification

import o40.ChooserItem
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import state.UiState

/**
 * By default a new state expects a six-character alphanumeric code with a 59-second timer, and
 * marks both mobile and e-mail as available.
 */
data class AccountVerificationState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val chooserItemList: List<ChooserItem>? = null,
    val message: String? = null,
    val selectedChooserItem: ChooserItem? = null,
    val verificationCodeSuccess: Boolean = false,
    val isAgreeSwitcher: Boolean = false,
    val isMobileNumber: Boolean = true,
    val isEmail: Boolean = true,
    val clientIdentifier: String = "",
    val verificationKey: String = "",
    val otpCount: Int = 6,
    val otpType: VerificationInputType = VerificationInputType.ALPHA_NUMERIC,
    val otpTimeInSeconds: Long = 59
) : UiState
