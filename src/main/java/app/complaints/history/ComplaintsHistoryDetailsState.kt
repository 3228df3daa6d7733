/*
 * UI state for one complaint's details: the complaint, null until loaded, plus loading and error
 * fields.
 */
package app.complaints.history

import complaints.model.ComplaintsHistoryDetailsEntity
import state.UiState

data class ComplaintsHistoryDetailsState(
    val complaint: ComplaintsHistoryDetailsEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
