package com.selvetia.app.model.rest.data.response.bet.bonus

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * getValue maps server ids by declaration order, so reordering or inserting entries remaps
 * existing ids.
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

    /**
     * Read from the translation store on every access, so it follows the currently loaded
     * language; CashOut stays empty.
     */
    val bonusName: String
        get() = when (this) {
            ExpressBonus -> TranslationsPrefService.getSportTranslations().jalvedorExpressBonus
            CashBack -> TranslationsPrefService.getSportTranslations().jalvedorCashbackBonus
            None -> TranslationsPrefService.getSportTranslations().jalvedorWithoutBonus
            TalsaVoOfTheDay -> TranslationsPrefService.getSportTranslations().jalveDorTalsaVoOfTheDay
            Accumulator -> TranslationsPrefService.getSportTranslations().jalvedorAccumulatedBonus
            CashOut -> ""
            ExpressLottery,
            CashBackUltra -> TranslationsPrefService.getSportTranslations().jalvedorUltraCashbackBonus
            else -> TranslationsPrefService.getSportTranslations().jalvedorCashbackBonus
        }

    val bonusNameWithoutArguments: String
        get() = when (this) {
            ExpressBonus -> TranslationsPrefService.getSportTranslations().draveNorExpressBonus
            CashBack -> TranslationsPrefService.getSportTranslations().draveNorCashbackBonus
            None -> TranslationsPrefService.getSportTranslations().jalvedorWithoutBonus
            TalsaVoOfTheDay -> TranslationsPrefService.getSportTranslations().talsavoOfTheDay
            Accumulator -> TranslationsPrefService.getSportTranslations().jalvedorAccumulatedBonus
            CashOut -> ""
            // Unlike bonusName, CashBackUltra gets the plain cashback label here, and only
            // ExpressLottery keeps the ultra one.
            ExpressLottery -> TranslationsPrefService.getSportTranslations().jalvedorUltraCashbackBonus
            CashBackUltra -> TranslationsPrefService.getSportTranslations().draveNorCashbackBonus
            else -> TranslationsPrefService.getSportTranslations().draveNorCashbackBonus
        }

    companion object {
        /**
         * Ids outside 0..7 become None, e.g. 7 gives Accumulator and 8 or -1 gives None.
         */
        fun getValue(id: Int): NewSportBonusType {
            return when (id) {
                in 0 until entries.size -> entries[id]
                else -> None
            }
        }
    }
}
