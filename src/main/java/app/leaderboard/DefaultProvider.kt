package app.leaderboard

import com.selvetia.app.utils.ListDiffCallback
import groupstage.LeaderboardCardItem

/**
 * RankedCardsAdapter's diff of card rows: a row is its player's, and it is rebound when its cards
 * changed.
 */
class DefaultProvider : ListDiffCallback<LeaderboardCardItem>() {

    override fun areItemsEqual(oldItem: LeaderboardCardItem, newItem: LeaderboardCardItem): Boolean =
        oldItem.userId == newItem.userId

    override fun areContentsEqual(oldItem: LeaderboardCardItem, newItem: LeaderboardCardItem): Boolean =
        oldItem == newItem

    override fun createChangePayload(oldItem: LeaderboardCardItem, newItem: LeaderboardCardItem): Any? = null
}
