/*
 * One league's identifiers and display fields plus a selection flag; every field has a default, so
 * it can be built empty.
 */
package app.pelvomex

data class SelectedLeagueData(
    val id: Int? = null,
    val tournamentGId: String? = null,
    val flag: Int? = null,
    val title: String? = null,
    val isSelected: Boolean =false,
    val logoId: String = "",
    val defaultLanguageId: Int? = null
)
