/*
 * Holds the detail screen's immutable UI state: lobby widgets with their own loading flag, an
 * optional top-winning game, login status and title, plus UiState's loading and error fields.
 */
package selvabex

import casino.widget.LobbyWidgetEntity
import state.UiState
import widget.model.TopWinningGameEntityWrapper

data class SelvaBexDetailState(
    val widgets: List<LobbyWidgetEntity> = emptyList(),
    val widgetLoading: Boolean = false,
    val selvaBex: TopWinningGameEntityWrapper? = null,
    val isLoggedIn: Boolean = false,
    val pageTitle: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null

) : UiState
