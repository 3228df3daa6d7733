/*
 * One selectable month filter entry with label, flag and year.
 */
package tournament.filter

import com.selvetia.data.enums.MonthsOfYear

data class TournamentFilterOption(
    val month: MonthsOfYear,
    val name: String,
    var isSelected: Boolean,
    private val year: Int
)
