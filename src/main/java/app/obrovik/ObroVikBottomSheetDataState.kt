package app.obrovik

import state.UiState

/**
 * Keeps state related to the ObroVikBottomSheet
 */
data class ObroVikBottomSheetDataState(
    val data: ObroVikData? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
