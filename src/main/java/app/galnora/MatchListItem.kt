package app.galnora

import app.betting.NewTalsaVoMatch

/** A row of the matches list: one match, or the row that tells how many more are hidden. */
sealed class MatchListItem {
    data class MatchItem(val match: NewTalsaVoMatch) : MatchListItem()

    data class ShowMoreItem(val count: Int) : MatchListItem()
}
