/*
 * Holds one team's standing, pairing a group name and a country with its stats. Equality and
 * hashing cover all three nullable fields, and a null field matches only another null.
 */
package groupstage

class GroupStageStandingResult(
    val groupName: String?,
    val country: GroupStageCountry?,
    val result: TeamStats?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupStageStandingResult) return false

        if (groupName != other.groupName) return false
        if (country != other.country) return false
        if (result != other.result) return false

        return true
    }

    /**
     * The local is named result1 because result is already a property here.
     */
    override fun hashCode(): Int {
        var result1 = groupName?.hashCode() ?: 0
        result1 = 31 * result1 + (country?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "GroupStageStandingResult(" +
                "group=$groupName, " +
                "groupStageCountry=$country, " +
                "result=$result" +
                ")"
    }


}
