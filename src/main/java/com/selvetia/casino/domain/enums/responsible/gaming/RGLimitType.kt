/*
 * Pairs each limit kind (bet, deposit, loss) with five translated strings: section label, input
 * prompt, warning and two info texts. All of them are read from TranslationsPrefService once, at
 * enum initialization, unlike RGLimitTimeType's lambdas, which read on every call.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

enum class RGLimitType(
    val label: String,
    val inputText: String,
    val warningText: String,
    val infoText1: String,
    val infoText2: String,
) {
    /**
     * The constructor has no defaults, so each entry, and any new kind added, must supply all five
     * strings.
     */
    Bet(
        label = TranslationsPrefService.account.betLimitSection,
        inputText = TranslationsPrefService.account.enterNewBetLimit,
        warningText = TranslationsPrefService.account.newBetLimitWarning,
        infoText1 = TranslationsPrefService.account.betLimitText1,
        infoText2 = TranslationsPrefService.account.betLimitText2,
    ),
    Deposit(
        label = TranslationsPrefService.account.depositLimitSection,
        inputText = TranslationsPrefService.account.enterNewDepositLimit,
        warningText = TranslationsPrefService.account.newDepositLimitWarning,
        infoText1 = TranslationsPrefService.account.depositLimitText1,
        infoText2 = TranslationsPrefService.account.depositLimitText2,
    ),
    Loss(
        label = TranslationsPrefService.account.lossLimitSection,
        inputText = TranslationsPrefService.account.enterNewLossLimit,
        warningText = TranslationsPrefService.account.newLossLimitWarning,
        infoText1 = TranslationsPrefService.account.lossLimitText1,
        infoText2 = TranslationsPrefService.account.lossLimitText2,
    )
}
