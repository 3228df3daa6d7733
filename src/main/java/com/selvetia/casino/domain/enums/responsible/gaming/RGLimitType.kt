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
        label = TranslationsPrefService.getAccount().getBetLimitSection(),
        inputText = TranslationsPrefService.getAccount().getEnterNewBetLimit(),
        warningText = TranslationsPrefService.getAccount().getNewBetLimitWarning(),
        infoText1 = TranslationsPrefService.getAccount().getBetLimitText1(),
        infoText2 = TranslationsPrefService.getAccount().getBetLimitText2(),
    ),
    Deposit(
        label = TranslationsPrefService.getAccount().getDepositLimitSection(),
        inputText = TranslationsPrefService.getAccount().getEnterNewDepositLimit(),
        warningText = TranslationsPrefService.getAccount().getNewDepositLimitWarning(),
        infoText1 = TranslationsPrefService.getAccount().getDepositLimitText1(),
        infoText2 = TranslationsPrefService.getAccount().getDepositLimitText2(),
    ),
    Loss(
        label = TranslationsPrefService.getAccount().getLossLimitSection(),
        inputText = TranslationsPrefService.getAccount().getEnterNewLossLimit(),
        warningText = TranslationsPrefService.getAccount().getNewLossLimitWarning(),
        infoText1 = TranslationsPrefService.getAccount().getLossLimitText1(),
        infoText2 = TranslationsPrefService.getAccount().getLossLimitText2(),
    )
}
