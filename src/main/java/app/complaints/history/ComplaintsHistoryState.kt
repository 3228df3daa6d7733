/*
 * Screen state for the complaints history: a paging stream of complaints, empty by default, plus
 * loading and error fields.
 */
package app.complaints.history

import androidx.paging.PagingData
import complaints.model.ComplaintEntity
import state.UiState

data class ComplaintsHistoryState(
    val complaints: PagingData<ComplaintEntity> = PagingData.empty(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
