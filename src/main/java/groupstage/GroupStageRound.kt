/*
 * Holds one round's matches and order; its display name joins a translated label, a space and the
 * round number.
 */
package groupstage

import com.selvetia.data.prefs.TranslationsPrefService

data class GroupStageRound(
    val round: Int,
    val matches: List<GroupStageEvent> = emptyList(),
    val order: Int = 0
) {

    fun getRoundName(): String {
        return TranslationsPrefService.sportTranslations.gsRound + " " + round
    }
}
