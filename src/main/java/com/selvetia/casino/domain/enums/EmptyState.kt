/*
 * Each constant pairs a drawable with a lambda that reads one text from TranslationsPrefService.
 * The text getter invokes that lambda on every access, so no string is stored in the enum and each
 * read reflects the translations loaded at that moment. Several constants share a text or an
 * image, so neither identifies a constant on its own.
 */
package com.selvetia.casino.domain.enums

import androidx.annotation.DrawableRes
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

/**
 * What an empty list shows: an image and a text. The text is read from the translations each time,
 * so it follows the current language.
 */
enum class EmptyState(@DrawableRes val resId: Int, private val textOf: () -> String) {
    /**
     * Lambdas are needed because enum constants are built once, when the class loads; a string
     * stored then would keep that moment's text.
     */
    EmptyBonus(R.drawable.ic_empty_bonus_available, { TranslationsPrefService.offers.emptyBonusHint }),
    EmptyBonusFilterResults(R.drawable.ic_empty_bonus_filter_result, { TranslationsPrefService.general.noResult }),
    EmptyCalendarItems(R.drawable.ic_empty_casino_calendar_items, { TranslationsPrefService.general.noResultText }),
    EmptyCashbackRequests(R.drawable.ic_empty_cashback, { TranslationsPrefService.general.noResultText }),
    EmptyCasinoFilter(R.drawable.ic_empty_casino_filter_results, { TranslationsPrefService.general.noResult }),
    EmptyDeclaration(R.drawable.ic_empty_declaration, { TranslationsPrefService.general.noResultText }),
    EmptyFavorites(R.drawable.ic_empty_favorites_game, { TranslationsPrefService.general.noResultText }),
    EmptyGalveTra(R.drawable.ic_empty_bonus_history, { TranslationsPrefService.offers.noOffersText }),
    EmptyGalveTraFilterResults(R.drawable.ic_empty_bonus_filter_result, { TranslationsPrefService.general.noResult }),
    EmptyGameHistory(R.drawable.ic_empty_game_history, { TranslationsPrefService.general.noResultText }),
    EmptyMessages(R.drawable.ic_empty_messages, { TranslationsPrefService.messages.noMessages }),
    EmptyNews(R.drawable.ic_empty_promotions, { TranslationsPrefService.general.noResultText }),
    EmptyNotifications(R.drawable.ic_empty_notifications, { TranslationsPrefService.general.noNotifications }),
    EmptyPromoCodes(R.drawable.ic_empty_promo_codes, { TranslationsPrefService.general.noResultText }),
    EmptyPromotions(R.drawable.ic_empty_promotions, { TranslationsPrefService.general.noPromotions }),
    EmptyProviders(R.drawable.ic_empty_providers, { TranslationsPrefService.general.noResult }),
    EmptySearch(R.drawable.ic_empty_search, { TranslationsPrefService.general.noResult }),
    EmptySelvaBex(R.drawable.ic_empty_top_winners, { TranslationsPrefService.general.noSelvaBex }),
    EmptyTransactions(R.drawable.ic_empty_transactions, { TranslationsPrefService.operationType.noTransactionHistory });

    /**
     * Two reads may give different strings if the translations change between them.
     */
    val text: String get() = textOf()
}
