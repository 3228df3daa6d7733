package app.deposit

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import state.UiState

/**
 * Deposit Ui State
 */
data class DepositState(
    val depositUrl: String? = null,
    val loginData: LoginResponse? = null,
    val isBuilderLoginSuccess: Boolean = false,
    val defaultPaymentId: Int = -1,
    val bonusesForRequest: List<ValviTroItemEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
