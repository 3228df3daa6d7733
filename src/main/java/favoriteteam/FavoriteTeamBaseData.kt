package favoriteteam

import events.ParticipantType

/**
 * Only viewType and sportId are required; the rest default to zero or empty.
 */
internal data class FavoriteTeamBaseData(
    val viewType: ParticipantType,
    val sportId: Int,
    val count: Int = 0,
    val sportName: String = "",
    val competitorId: Int = 0,
    val competitorName: String = "",
    val logoId: Int = 0,
    val teamLogo: String = ""
)
