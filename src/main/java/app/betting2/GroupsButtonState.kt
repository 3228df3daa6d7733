package app.betting2

/**
 * The state of the group stage's prediction buttons: whether the picks differ from the saved ones,
 * whether saved picks exist, and whether every event has a pick.
 */
data class GroupsButtonState(
    val isPending: Boolean = false,
    val hasPendingStakes: Boolean = false,
    val noPendingStakes: Boolean = true,
    val isAllSelected: Boolean = false,
)
