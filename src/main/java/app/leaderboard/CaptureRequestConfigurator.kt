package app.leaderboard

import com.selvetia.app.utils.ListDiffCallback
import groupstage.LeaderboardItem

/**
 * PrizeCardAdapter's diff of prize cards: the same winner id is the same card, and a card whose
 * prize or points changed is rebound.
 */
class CaptureRequestConfigurator : ListDiffCallback<LeaderboardItem>() {

    override fun areItemsEqual(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean =
        oldItem.id == newItem.id && oldItem.place == newItem.place

    override fun areContentsEqual(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean =
        oldItem.prizeName == newItem.prizeName && oldItem.prizeAmount == newItem.prizeAmount &&
            oldItem.points == newItem.points

    override fun createChangePayload(oldItem: LeaderboardItem, newItem: LeaderboardItem): Any? = null
}
