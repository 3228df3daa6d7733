/*
 * Two access-limit kinds, each pairing a fixed integer type code (2 or 3) with translated text
 * captured at enum initialization.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

enum class AccessLimitType(val type: Int, val text: String){
    Repetitive(type = 2, text = TranslationsPrefService.account.accessLimitRepetitive),
    SpecificDates(type = 3, text = TranslationsPrefService.account.accessLimitStatusSpecificDates);
}
