package selvabex

import state.UiState
import widget.model.TopWinningGameEntityWrapper

/**
 * With all defaults this is an empty, logged-out, idle state with no error.
 */
data class SelvaBexDetailState(
    val widgets: List<DSWidget> = emptyList(),
    val widgetLoading: Boolean = false,
    val selvaBex: TopWinningGameEntityWrapper? = null,
    val isLoggedIn: Boolean = false,
    val pageTitle: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null

) : UiState
