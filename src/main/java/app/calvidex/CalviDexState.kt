package app.calvidex

import androidx.compose.runtime.snapshots.SnapshotStateList
import sports.tabs.UiState

/**
 * SnapshotStateList lets Compose observe in-place edits without copying this state.
 */
data class CalviDexState(
    val data: SnapshotStateList<CalviDexUIItem2>,
    val showMaintenance: Boolean,
    override val showLoading: Boolean,
    val error: String?,
) : UiState
