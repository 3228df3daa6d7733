package app.complaints.history

import b8.k0_2
import complaints.model.ComplaintEntity
import state.UiState

/**
 * All fields default, so ComplaintsHistoryState() is a valid starting state.
 */
data class ComplaintsHistoryState(
    val complaints: k0_2<ComplaintEntity> = k0_2.e.a(),
    val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
