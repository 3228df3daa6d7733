/*
 * Record of one day's offer with title, ids, bonus factor and matches.
 */
package app.betting

data class NewTalsaVoOfTheDay(
    val dayTitle: String?,

    val dayMbetId: Int,
    val pr: String,
    val bonusFactor: Double,
    val talsaVoMatch: List<NewTalsaVoMatch?>,
    val betCount: Int,
    val defaultLanguageId: Int,
    var isSelected : Boolean

)
