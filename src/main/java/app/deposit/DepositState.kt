package app.deposit

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import t40.UiState

/**
 * Deposit Ui State
 */
data class DepositState(
    val depositUrl: String? = null,
    val loginData: LoginResponse? = null,
    val isBuilderLoginSuccess: Boolean = false,
    val defaultPaymentId: Int = -1,
    val bonusesForRequest: List<EventBonusInfo> = emptyList(),
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState
