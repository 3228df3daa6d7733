package app.betting2

/**
 * The state of the group stage's prediction buttons: whether predictions wait to be saved, whether
 * every event has a pick, and whether the buttons show and may be used.
 */
data class GroupsButtonState(
    val isPending: Boolean = false,
    val hasPendingStakes: Boolean = false,
    val noPendingStakes: Boolean = true,
    val isAllSelected: Boolean = false,
    val isVisible: Boolean = false,
    val isFinalized: Boolean = false,
    val isPredictEnabled: Boolean = false,
    val isLive: Boolean = false,
)
