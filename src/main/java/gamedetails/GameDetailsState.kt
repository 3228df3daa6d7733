/*
 * Holds what the game details screen needs: the required game, an optional provider and balance,
 * login and deposit-button flags, plus UiState loading and error.
 */
package gamedetails

import balance.BalanceEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import state.UiState

data class GameDetailsState(
    val game: BaseGameEntity,
    val provider: ProviderEntity? = null,
    val isLoggedIn: Boolean = false,
    val totalBalance: BalanceEntity? = null,
    val depositButtonOnGames: Boolean = false,
    val showAlertDialogForUnverifiedUser: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
