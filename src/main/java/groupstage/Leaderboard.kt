/*
 * Holds the exclusive and standard leaderboards, the user's own entry in each, and the participant
 * count. Equality compares each field in turn; the lists match in order through LeaderboardItem
 * equality, and a null list differs from an empty one.
 */
package groupstage

class Leaderboard(
    val exclusive: List<LeaderboardItem>?,
    val standard: List<LeaderboardItem>?,
    val myExclusive: LeaderboardItem?,
    val myStandard: LeaderboardItem?,
    val participantCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Leaderboard) return false

        if (exclusive != other.exclusive) return false
        if (standard != other.standard) return false
        if (myExclusive != other.myExclusive) return false
        if (myStandard != other.myStandard) return false
        if (participantCount != other.participantCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exclusive?.hashCode() ?: 0
        result = 31 * result + (standard?.hashCode() ?: 0)
        result = 31 * result + (myExclusive?.hashCode() ?: 0)
        result = 31 * result + (myStandard?.hashCode() ?: 0)
        // The Int is added directly, since an Int's hash is its own value.
        result = 31 * result + participantCount
        return result
    }

    override fun toString(): String {
        return "Leaderboard(" +
                "exclusive=$exclusive, " +
                "standard=$standard, " +
                "myExclusive=$myExclusive, " +
                "myStandard=$myStandard, " +
                "participantCount=$participantCount" +
                ")"
    }
}
