package app.sports.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import state.UiState

/**
 * matchesList is a Compose snapshot list, so in-place edits trigger recomposition.
 */
data class MatchListState(
    val showSeeAll: Boolean,
    val matchesList: SnapshotStateList<Match>?,
    override val showLoading: Boolean,
    val error: String?,
) : UiState
