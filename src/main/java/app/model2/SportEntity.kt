/*
 * Holds a sport's ids, name and order, nesting optional championships.
 */
package app.model2

data class SportEntity(
    val id: Int,
    val name: String?,
    val order: Int,
    val gId: String?,
    val championships: List<ChampionshipEntity>?,
    val isExcludeESport: Boolean
)
