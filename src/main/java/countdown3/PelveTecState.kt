/*
 * UI state holding a loading flag, an optional error message and PelveTecItem rows.
 */
package countdown3

import countdown.PelveTecItem
import state.UiState

data class PelveTecState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val data: List<PelveTecItem> = emptyList()
) : UiState
