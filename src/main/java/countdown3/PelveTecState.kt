package countdown3

import sports.tabs.UiState

/**
 * Defaults describe an idle state: not loading, no error, empty data.
 */
internal data class PelveTecState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val data: List<CountdownUiModel> = emptyList()
) : UiState
