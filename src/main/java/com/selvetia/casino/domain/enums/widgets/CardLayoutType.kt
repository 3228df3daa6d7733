/*
 * Single and double card layouts keyed by code.
 */
package com.selvetia.casino.domain.enums.widgets

enum class CardLayoutType(val value: Int) {
    SINGLE_CARD(1),
    DOUBLE_CARD(2);

    companion object {
        /**
         * An Int overload beside the built-in String valueOf; null or codes like 3 become
         * SINGLE_CARD.
         */
        fun valueOf(value: Int?): CardLayoutType {
            return entries.firstOrNull { value != null && it.value == value } ?: SINGLE_CARD
        }
    }
}
