/*
 * Holds the widget-based lobby screen state: the lobby response and its widgets, plus login,
 * route, title, loading and error fields.
 */
package casino.lobby.widgets

import com.selvetia.casino.routing.CasinoInnerRoute
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import state.UiState

/**
 * `lobby` and `widgets` have no defaults, so every instance must supply both.
 */
data class CULobbyWidgetBasedScreenState(
    val lobby: CULobbyResponse,
    val widgets: List<Any>,
    val isLoggedIn: Boolean = false,
    val currentRoute: CasinoInnerRoute = CasinoInnerRoute.CasinoHome,
    val pageTitle: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
