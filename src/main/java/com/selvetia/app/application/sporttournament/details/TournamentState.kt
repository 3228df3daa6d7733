/*
 * Maps numeric codes to tournament states. Each label joins a translated string with " : " when
 * the enum first initializes.
 */
package com.selvetia.app.application.sporttournament.details

import com.selvetia.data.prefs.TranslationsPrefService

enum class TournamentState(val code : Int, private val label : String) {

    CURRENT(0, TranslationsPrefService.sportTranslations.tournamentCurrent + " : "),
    UPCOMING(1, TranslationsPrefService.sportTranslations.tournamentUpcoming + " : "),
    FINISHED(2, TranslationsPrefService.sportTranslations.tournamentFinished + " : "),
   ;

    companion object {
        /**
         * Returns the matching entry, or null for unknown codes such as 3.
         */
        fun findByCode(code: Int): TournamentState? =
            entries.find { it.code == code }
    }
}
