/*
 * Lists bonus lifecycle states with a translated label and a theme colour for each, and resolves
 * states from numeric ids by ordinal.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.runtime.Composable
import app.promo.getPrimaryColor
import androidx.compose.material3.MaterialTheme

enum class BonusStatus {
    All,
    New,
    Active,
    Finished,
    Cancelled,
    Expired,
    Pending,
    Paused;

    /**
     * Must be called from a composable because it reads MaterialTheme; states not listed share the
     * outline colour.
     */
    @Composable
    fun getColor() = when (this) {
        All -> MaterialTheme.colorScheme.outline
        New -> MaterialTheme.colorScheme.primaryContainer
        Active -> getPrimaryColor()
        Expired -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.outline
    }

    val text: String
        get() = when (this) {
            All -> TranslationsPrefService.offers.all
            New -> TranslationsPrefService.offers.new
            Cancelled -> TranslationsPrefService.offers.cancelled
            Active -> TranslationsPrefService.offers.active
            Finished -> TranslationsPrefService.offers.finished
            Pending -> TranslationsPrefService.offers.pending
            Paused -> TranslationsPrefService.offers.offersPaused
            Expired -> TranslationsPrefService.offers.expired
        }

    companion object {
        /**
         * Indexes entries directly by ordinal, so ids must be 0 to 7, and reordering entries
         * changes the meaning of stored ids.
         */
        fun findBy(id: Int): BonusStatus {
            return BonusStatus.entries[id]
        }

        /**
         * Prefers the translated label and falls back to the given value for ids with no matching
         * ordinal: id 3 gives Finished's text, id 20 returns value as is.
         */
        fun findTextBy(id: Int, value: String?): String? {
            return BonusStatus.entries.firstOrNull {
                it.ordinal == id
            }?.text ?: value
        }

        /**
         * These are the states shown in bonus history, with All acting as the no-filter option.
         */
        fun getHistoryItems(): Set<BonusStatus> {
            return setOf(
                All,
                Finished,
                Cancelled,
                Expired,
            )
        }
    }
}
