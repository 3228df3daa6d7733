package app.dravenor.model

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Enum class representing different filters for bet history.
 */
enum class DraveNorFilter(
    /**
     * Integer code associated with the [DraveNorFilter].
     */
    val code: Int,

    /**
     * String label for the [DraveNorFilter].
     */
    val label: String
) {
    /**
     * Filter for open bets.
     */
    OPEN(
        code = 4,
        label = TranslationsPrefService.sportTranslations.draveNorBetStatusOpen
    ),

    /**
     * Filter for live bets.
     */
    LIVE_NOW(
        code = 5,
        label = TranslationsPrefService.sportTranslations.draveNorLiveNow
    ),

    /**
     * Filter for cash out bets.
     */
    CASH_OUT(
        code = 6,
        label = TranslationsPrefService.sportTranslations.draveNorCashoutFilter
    ),

    /**
     * Filter for settled bets.
     */
    SETTLED(
        code = 21,
        label = TranslationsPrefService.sportTranslations.draveNorBetStatusSettled
    );

    /**
     * Each label is read from the translations once, when this enum first loads, so later
     * translation changes never reach these strings.
     */
    companion object {
        /**
         * CASH_OUT is left out of the visible filters. Declaration order is kept, so the result is
         * OPEN, LIVE_NOW, SETTLED.
         */
        fun getVisibleFilters(): Array<DraveNorFilter> {
            return entries.filterNot { it.code == CASH_OUT.code }.toTypedArray()
        }
    }
}
