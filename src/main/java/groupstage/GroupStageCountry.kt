/*
 * Holds a team's group place and flag; flagByFlagId defaults to the icon looked up for flagId.
 */
package groupstage

import com.selvetia.app.utils.SportIcons

data class GroupStageCountry(
    val place: Int = 0,
    val teamId: Int = 0,
    val name: String? = null,
    val flagId: Int = 0,
    val flagByFlagId: Int = SportIcons.INSTANCE.getFlagIconById(flagId)
)
