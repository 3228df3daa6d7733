package groupstage

/**
 * A null list and an empty list are not equal. Lists compare element by element in order, through
 * GroupStageStandingResult equality.
 */
class GroupStageStandingGroup(
    val groupName: String?,
    val countries: List<GroupStageStandingResult>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupStageStandingGroup) return false

        if (groupName != other.groupName) return false
        if (countries != other.countries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupName?.hashCode() ?: 0
        result = 31 * result + (countries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GroupStageStandingGroup(" +
                "groupName=$groupName, " +
                "groupStageStandingCountries=$countries" +
                ")"
    }
}
