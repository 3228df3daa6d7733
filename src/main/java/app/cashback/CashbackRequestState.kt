/*
 * Immutable state for a cashback request screen: button and result flags, messages, last request
 * details and countdown text, plus UiState's loading and error fields.
 */
package app.cashback

import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType
import state.UiState

/**
 * Defaults give a hidden, disabled button, no result shown, nothing loading and no error.
 */
data class CashbackRequestState(
    val showRequestButton: Boolean = false,
    val enableRequestButton: Boolean = false,
    val showCashbackRequestResult: Boolean = false,
    val warningMessage: String? = null,
    val requestMessage: String? = null,
    val lastRequestStatus: CashbackRequestStatus? = null,
    val requestRewardType: CashbackRewardType? = null,
    val lastRequestDate: String? = null,
    val remainingCountDownTime : String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
):UiState
