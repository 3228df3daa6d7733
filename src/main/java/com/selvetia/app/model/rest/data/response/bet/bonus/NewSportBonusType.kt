/*
 * Maps sport bonus kinds to display text from the sport translation preferences, and integer ids
 * back to kinds. Both text properties are recomputed on every read, so they follow the current
 * translations.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Declaration order is the id mapping getValue uses: None is 0 and Accumulator is 7. Inserting or
 * reordering entries changes what each stored id means.
 */
enum class NewSportBonusType {
    None,
    ExpressBonus,
    CashBack,
    CashOut,
    ExpressLottery,
    CashBackUltra,
    TalsaVoOfTheDay,
    Accumulator;

    val bonusName: String
        get() = when (this) {
            ExpressBonus -> TranslationsPrefService.sportTranslations.jalvedorExpressBonus
            CashBack -> TranslationsPrefService.sportTranslations.jalvedorCashbackBonus
            None -> TranslationsPrefService.sportTranslations.jalvedorWithoutBonus
            TalsaVoOfTheDay -> TranslationsPrefService.sportTranslations.jalveDorTalsaVoOfTheDay
            Accumulator -> TranslationsPrefService.sportTranslations.jalvedorAccumulatedBonus
            // CashOut has no label and yields an empty string; ExpressLottery shares the ultra
            // cashback label with CashBackUltra.
            CashOut -> ""
            ExpressLottery,
            CashBackUltra -> TranslationsPrefService.sportTranslations.jalvedorUltraCashbackBonus
            else -> TranslationsPrefService.sportTranslations.jalvedorCashbackBonus
        }

    /**
     * Unlike bonusName, ExpressBonus, CashBack and CashBackUltra use the draveNor texts here, and
     * TalsaVoOfTheDay uses talsavoOfTheDay.
     */
    val bonusNameWithoutArguments: String
        get() = when (this) {
            ExpressBonus -> TranslationsPrefService.sportTranslations.draveNorExpressBonus
            CashBack -> TranslationsPrefService.sportTranslations.draveNorCashbackBonus
            None -> TranslationsPrefService.sportTranslations.jalvedorWithoutBonus
            TalsaVoOfTheDay -> TranslationsPrefService.sportTranslations.talsavoOfTheDay
            Accumulator -> TranslationsPrefService.sportTranslations.jalvedorAccumulatedBonus
            CashOut -> ""
            ExpressLottery -> TranslationsPrefService.sportTranslations.jalvedorUltraCashbackBonus
            CashBackUltra -> TranslationsPrefService.sportTranslations.draveNorCashbackBonus
            else -> TranslationsPrefService.sportTranslations.draveNorCashbackBonus
        }

    companion object {
        /**
         * Ids outside 0..7, negatives included, fall back to None; for example, 3 gives CashOut
         * and 8 gives None.
         */
        fun getValue(id: Int): NewSportBonusType {
            return when (id) {
                in 0 until entries.size -> entries[id]
                else -> None
            }
        }
    }
}
