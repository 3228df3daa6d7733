/*
 * Maps bet types between server codes, tab positions and translated labels. Server codes and tab
 * positions differ: Multi is server code 3 but tab 1.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The declaration order Single, Multi, System makes each ordinal equal its tabPosition, not its
 * serverType.
 */
enum class JalveDorBetType(val serverType: Int) {
    Single(1),
    Multi(3),
    System(2);

    companion object {

        /**
         * A null or unknown code falls back to Single, so 5 gives Single.
         */
        fun convertServerToJalveDorType(serverType: Int?): JalveDorBetType {
            return when (serverType) {
                2 -> System
                1 -> Single
                3 -> Multi
                else -> Single
            }
        }

        /**
         * This is the inverse of tabPosition. Any position outside 0..2 gives Single.
         */
        fun getJalveDorBetType(position: Int): JalveDorBetType {
            return when (position) {
                0 -> Single
                1 -> Multi
                2 -> System
                else -> Single
            }
        }
    }

    fun getName(): String = when (this) {
        Single -> TranslationsPrefService.sportTranslations.jalvedorSingle
        Multi -> TranslationsPrefService.sportTranslations.jalvedorMulti
        System -> TranslationsPrefService.sportTranslations.jalvedorSystem
    }

    /**
     * Matches getName except for Multi, which shows the odds translation.
     */
    val badgeName: String
        get() = when (this) {
            Single -> TranslationsPrefService.sportTranslations.jalvedorSingle
            Multi -> TranslationsPrefService.sportTranslations.jalvedorOdds
            System -> TranslationsPrefService.sportTranslations.jalvedorSystem
        }

    val tabPosition: Int
        get() = when (this) {
            Single -> 0
            Multi -> 1
            System -> 2
        }
}
