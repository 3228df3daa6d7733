/*
 * Pairs a list of leaderboard items with a user id. Both fields are non-null, so the hash needs no
 * null guards, and two cards are equal only when their items match in order and their ids match.
 */
package groupstage

class LeaderboardCardItem(
    val items: List<LeaderboardItem>,
    val userId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardCardItem) return false

        if (items != other.items) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardCardItem(" +
                "items=$items, " +
                "userId=$userId" +
                ")"
    }
}
