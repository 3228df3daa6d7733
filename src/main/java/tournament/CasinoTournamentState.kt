package tournament

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import state.UiState

/**
 * The casino tournaments page: its title and address, and the login the page is opened with.
 */
data class CasinoTournamentState(
    val title: String = "",
    val url: String = "",
    val isUserLoggedIn: Boolean = false,
    val loginResponse: LoginResponse? = null,
    val isBuilderLoginSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
