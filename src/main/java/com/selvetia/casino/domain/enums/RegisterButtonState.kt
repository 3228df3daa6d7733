/*
 * Pairs each registration step with its button label. The labels are read from translations once,
 * when the enum is first initialized, so VERIFY and VERIFY_AND_REGISTER show the same text.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class RegisterButtonState(
    val buttonText: String
) {
    NEXT(
        buttonText = TranslationsPrefService.general.nextButton
    ),
    REGISTER(
        buttonText = TranslationsPrefService.general.registrationButton
    ),
    SEND(
        buttonText = TranslationsPrefService.general.sendButton
    ),
    VERIFY(
        buttonText = TranslationsPrefService.general.verifyButton
    ),
    VERIFY_AND_REGISTER(
        buttonText = TranslationsPrefService.general.verifyButton
    )
}
