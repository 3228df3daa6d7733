/*
 * Holds match-list UI state: loading and error from UiState, a see-all flag, and a nullable
 * Compose-observable list of tournament items.
 */
package app.sports.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selvetia.app.model.local.TournamentListItem
import state.UiState

data class MatchListState(
    val showSeeAll: Boolean,
    val matchesList: SnapshotStateList<TournamentListItem>?,
    override val showLoading: Boolean,
    override val error: String?,
) : UiState
