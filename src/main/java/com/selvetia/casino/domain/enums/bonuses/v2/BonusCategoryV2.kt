package com.selvetia.casino.domain.enums.bonuses.v2

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Defines predefined bonus categories for organizing bonus-related content.
 *
 * @property category The unique identifier for the category.
 * @property title The name of the category displayed to the user.
 */
enum class BonusCategoryV2(val category: Int, val title: () -> String) {
    /**
     * Titles are lambdas, so each read fetches the current translation instead of the value
     * captured when the enum was initialized.
     */
    Active(category = 0, title = { TranslationsPrefService.offers.activeBonuses }),
    New(category = 1, title = { TranslationsPrefService.offers.newBonuses });
}
