/*
 * Holds what the partner user-warning screen shows: a styled message, a title, an optional button
 * and whether it is disabled, plus KYC data and flags. With all defaults, no warning and no button
 * are shown.
 */
package app.profile

import com.selvetia.data.enums.Kyc
import com.selvetia.data.response.user.UserShared
import state.UiState
import androidx.compose.ui.text.AnnotatedString

data class UserWarningFlowByPartnerScreenState(
    val userData: UserShared? = null,
    val message: AnnotatedString? = null,
    val title: String? = null,
    val buttonText: String? = null,
    val showButton: Boolean = false,
    val disableButton: Boolean = false,
    val status: Int? = null,
    val isKycSettingsReady: Boolean = false,
    val kyc: Kyc? = null,
    val showWarning: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
