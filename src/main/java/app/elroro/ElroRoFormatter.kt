/*
 * Turns a PlatElroRoSetting into display text from its period type and value, using translated
 * unit words.
 */
package app.elroro

import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting

// Period types: 0 none, 1 months, 2 years, 3 forever, 4 hours, 5 custom.
fun PlatElroRoSetting.formatElroRoPeriod(): String {
    // Types 0, 3 and 5 ignore value; any type outside 0-5 yields an empty string.
    return when (elroRoPeriodType) {
        0 -> {
           TranslationsPrefService.general.none
        }

        1 -> {
            // The singular unit is used only for exactly 1, so value 3 gives "3 " plus the months
            // word, and 0 takes the plural too.
            if (value == 1) "1 ${TranslationsPrefService.account.month}"
            else "${value} ${TranslationsPrefService.account.months}"
        }

        2 -> {
            if (value == 1) "1 ${TranslationsPrefService.account.year}"
            else "${value} ${TranslationsPrefService.account.years}"
        }

        3 -> TranslationsPrefService.account.forever

        4 -> {
            if (value == 1) "1 ${TranslationsPrefService.account.hour}"
            else "${value} ${TranslationsPrefService.account.hours}"
        }

        5 -> TranslationsPrefService.general.custom

        else -> ""
    }
}
