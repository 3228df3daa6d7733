package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Represents the various triggers that can initiate Bonuses.
 */
enum class BonusTriggerType(val text: () -> String) {
    /**
     * Each label is a lambda, so the translation is looked up when called, not when the enum is
     * initialised.
     */
    NoTrigger({ TranslationsPrefService.offers.noTrigger }),
    SignUp({ TranslationsPrefService.offers.signUp }),
    Verify({ TranslationsPrefService.offers.verify }),
    Deposit({ TranslationsPrefService.offers.deposit }),
    SignIn({ TranslationsPrefService.offers.signIn }),
    GameLaunch({ TranslationsPrefService.offers.gameLaunch }),
    SportBet({ TranslationsPrefService.offers.bet }),
    /**
     * SportBet and CasinoBet show the same label.
     */
    CasinoBet({ TranslationsPrefService.offers.bet });

    companion object {
        /**
         * Keys are ordinals, so inserting an entry mid-list shifts every later id.
         */
        private val ordinalMap = entries.associateBy { it.ordinal }
        @JvmField
        val default = NoTrigger

        /**
         * Finds the corresponding [BonusTriggerType] based on the provided [type] value.
         *
         * @param type The integer representing the [BonusTriggerType] (can be nullable).
         * @return The matching [BonusTriggerType], or the default type if no match is found or the [type] is null.
         */
        fun findBy(type: Int?): BonusTriggerType {
            // A null or out-of-range type misses the map and yields NoTrigger.
            return ordinalMap[type] ?: getDefault()
        }

        /**
         * Return always [BonusTriggerType.NoTrigger]
         *
         * @return [BonusTriggerType.NoTrigger]
         */
        fun getDefault(): BonusTriggerType {
            return default
        }
    }
}
