/*
 * Two access-limit end-date choices whose text is read from translations once, at enum
 * initialization; NoEndDate is the default.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

enum class AccessLimitDateType(val text: String) {
    NoEndDate(text = TranslationsPrefService.account.accessLimitNoEndDate),
    EndDate(text = TranslationsPrefService.account.accessLimitEndDate);

    companion object {
        val default = AccessLimitDateType.NoEndDate
    }
}
