/*
 * Wraps the free-bet toggle state and its bonus list, and derives the current choice from that
 * list.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import app.common.CurrencySymbols
import app.util4.formatFlooredWithUnit

data class FreeBetSelectedItem(
    val isChecked: Boolean = false,
    val isInactive: Boolean = false,
    val availableFreeBetBonusList: List<FreeBetBonusItem>? = null,
    val freeBetErrorMessage: String? = null,
) {
    /**
     * Uses the item flagged isBonusSelected, falling back to the first entry; an empty or null
     * list gives null.
     */
    val selectedItem: FreeBetBonusItem?
        get() = availableFreeBetBonusList?.find { it.isBonusSelected }
            ?: availableFreeBetBonusList?.firstOrNull()

    /**
     * Gives an id only while isChecked is true.
     */
    fun getSelectedBonusId(): Long? {
        if (isChecked) {
            selectedItem?.let { return it.bonusId }
        }
        return null
    }

    val isOneTimeBet: Boolean get() = selectedItem?.oneTimeBonus == true

    /**
     * Unlike selectedItem, this uses only a flagged item. A null list or a list with no flagged
     * item gives an empty string.
     */
    val freeBetBonusAmount: String get() =
        availableFreeBetBonusList?.find { it.isBonusSelected }?.let {
            it.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
        } ?: availableFreeBetBonusList?.let { "" } ?: ""
}
