/*
 * Shared helpers for the limit getters: they pick a per-period value, format numbers without
 * redundant zeros, and wrap lists as indexed chooser items.
 */
package com.selvetia.data.response.user

import com.selvetia.data.enums.GamblingPeriodType
import com.selvetia.data.shared.ChooserItemNew

internal fun Double?.toDisplayText(): String = this?.removeTrailingZeros().orEmpty()

/**
 * For example, "250.50" is never produced: 250.5 stays "250.5", while 100.0 becomes "100." and
 * then "100"; the dot check keeps dot-less strings intact.
 */
private fun Double.removeTrailingZeros(): String {
    val normalized = toString()
    if ('.' !in normalized) return normalized
    return normalized.trimEnd('0').trimEnd('.')
}

internal fun Int?.toDisplayText(): String = this?.toString().orEmpty()

internal fun <T> limitValueByPeriod(
    period: GamblingPeriodType?,
    day: T?,
    week: T?,
    month: T?,
    year: T?,
): T? =
    when (period) {
        // With no period chosen, every getter gets null and falls back to empty.
        null -> null
        GamblingPeriodType.Day -> day
        GamblingPeriodType.Week -> week
        GamblingPeriodType.Month -> month
        GamblingPeriodType.Year -> year
    }

internal fun <T> toChooserItems(
    items: List<T>?,
    mapper: (T) -> String,
): List<ChooserItemNew<String>> =
    items?.mapIndexed { index, item ->
        val value = mapper(item)
        // The position serves as id, and the text is used as both label and value.
        ChooserItemNew(index, value, value)
    } ?: emptyList()
