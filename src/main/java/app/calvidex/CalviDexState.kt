/*
 * Immutable UI state holding an observable Compose list of match wrappers, a maintenance flag, and
 * the loading and error fields UiState requires.
 */
package app.calvidex

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import state.UiState

data class CalviDexState(
    val data: SnapshotStateList<LandingMatchInfoWrapper>,
    val showMaintenance: Boolean,
    override val showLoading: Boolean,
    override val error: String?,
) : UiState
