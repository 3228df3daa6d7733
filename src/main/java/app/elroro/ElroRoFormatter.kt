package app.elroro

import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting

// Period types: 0 none, 1 months, 2 years, 3 forever, 4 hours, 5 custom.
fun PlatElroRoSetting.formatElroRoPeriod(): String {
    // Unknown types give an empty string; types 0, 3 and 5 ignore getValue.
    return when (getElroRoPeriodType()) {
        0 -> {
           TranslationsPrefService.getGeneral().getNone()
        }

        1 -> {
            // Only a value of 1 takes the singular word; every other value, 0 included, takes the
            // plural: value 3 with type 2 gives 3 and the years text.
            if (getValue() == 1) "1 ${TranslationsPrefService.getAccount().getMonth()}"
            else "${getValue()} ${TranslationsPrefService.getAccount().getMonths()}"
        }

        2 -> {
            if (getValue() == 1) "1 ${TranslationsPrefService.getAccount().getYear()}"
            else "${getValue()} ${TranslationsPrefService.getAccount().getYears()}"
        }

        3 -> TranslationsPrefService.getAccount().getForever()

        4 -> {
            if (getValue() == 1) "1 ${TranslationsPrefService.getAccount().getHour()}"
            else "${getValue()} ${TranslationsPrefService.getAccount().getHours()}"
        }

        5 -> TranslationsPrefService.getGeneral().getCustom()

        else -> ""
    }
}
