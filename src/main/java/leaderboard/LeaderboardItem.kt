package leaderboard

/**
 * A landing entry that leads to a page: [route] is used with dynamic navigation on the old
 * platform, [destination], a route of the landing's own nav host, otherwise.
 */
class LeaderboardItem(
    val route: String? = null,
    val destination: String? = null,
)
