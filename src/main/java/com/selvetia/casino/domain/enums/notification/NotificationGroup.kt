/*
 * Groups notifications under bit-flag ids with translated labels.
 */
package com.selvetia.casino.domain.enums.notification

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Labels are captured once at enum initialization; All is 15, the sum of flags 1, 2, 4 and 8.
 */
enum class NotificationGroup(val id: Int, val labelResId: String) {
    None(0, TranslationsPrefService.general.none),
    Deposits(1, TranslationsPrefService.account.forDeposit),
    Withdrawal(2, TranslationsPrefService.account.forWithdrawal),
    Promotions(4, TranslationsPrefService.account.forPromotion),
    Bonus(8, TranslationsPrefService.account.bonus),
    All(15, TranslationsPrefService.general.all);
}
