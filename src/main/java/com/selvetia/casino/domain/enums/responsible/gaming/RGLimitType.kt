package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * All five texts are read once at class initialization and don't follow later translation updates.
 */
enum class RGLimitType(
    val label: String,
    val inputText: String,
    val warningText: String,
    val infoText1: String,
    val infoText2: String,
) {
    Bet(
        label = TranslationsPrefService.getAccount().betLimitSection,
        inputText = TranslationsPrefService.getAccount().enterNewBetLimit,
        warningText = TranslationsPrefService.getAccount().newBetLimitWarning,
        infoText1 = TranslationsPrefService.getAccount().betLimitText1,
        infoText2 = TranslationsPrefService.getAccount().betLimitText2,
    ),
    Deposit(
        label = TranslationsPrefService.getAccount().depositLimitSection,
        inputText = TranslationsPrefService.getAccount().enterNewDepositLimit,
        warningText = TranslationsPrefService.getAccount().newDepositLimitWarning,
        infoText1 = TranslationsPrefService.getAccount().depositLimitText1,
        infoText2 = TranslationsPrefService.getAccount().depositLimitText2,
    ),
    Loss(
        label = TranslationsPrefService.getAccount().lossLimitSection,
        inputText = TranslationsPrefService.getAccount().enterNewLossLimit,
        warningText = TranslationsPrefService.getAccount().newLossLimitWarning,
        infoText1 = TranslationsPrefService.getAccount().lossLimitText1,
        infoText2 = TranslationsPrefService.getAccount().lossLimitText2,
    )
}
