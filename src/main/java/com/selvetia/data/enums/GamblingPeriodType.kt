/*
 * Time frames for limits, each with a maximum number of hours, a flag-dependent label and a
 * validation message. chooserItems builds picker entries from them, optionally without Year, and
 * toChooserItemNew passes the flag on to label.
 */
package com.selvetia.data.enums

import com.selvetia.data.prefs.TranslationsPrefService.account
import com.selvetia.data.shared.ChooserItemNew

/**
 * label picks between two strings by its flag; toChooserItemNew feeds it isCalendarBase, so true
 * gives the short form, for example account.daily rather than account.timeframeDaily.
 */
enum class GamblingPeriodType(
    val maxHours: Int,
    val label: (Boolean) -> String,
    val timeError: (Boolean) -> String
) {
    Day(
        maxHours = 24,
        label = {
            if (!it) {
                account.timeframeDaily
            } else {
                account.daily
            }
        },
        timeError = {
            if (!it) {
                account.rngTimeLimitValidationDaily
            } else {
                account.rngTimeLimitValidationDaily
            }
        }
    ),
    Week(
        maxHours = 24 * 7,
        label = {
            if (!it) {
                account.timeframeWeekly
            } else {
                account.weekly
            }
        },
        timeError = {
            if (!it) {
                account.rngTimeLimitValidationWeekly
            } else {
                account.rngTimeLimitValidationWeekly
            }
        }
    ),
    /**
     * 24 × 30 = 720 hours, a fixed 30 days whatever the calendar month's length.
     */
    Month(
        maxHours = 24 * 30,
        label = {
            if (!it) {
                account.timeframeMonthly
            } else {
                account.monthly
            }
        },
        timeError = {
            if (!it) {
                account.rngTimeLimitValidationMonthly
            } else {
                account.rngTimeLimitValidationMonthly
            }
        }
    ),
    /**
     * Written as a literal, unlike the others; 8766 is 6 more than 365 × 24 = 8760.
     */
    Year(
        maxHours = 8766,
        label = {
            if (!it) {
                account.timeframeYearly
            } else {
                account.yearly
            }
        },
        timeError = {
            if (!it) {
                account.rngTimeLimitValidationYearly
            } else {
                account.rngTimeLimitValidationYearly
            }
        }
    );

    /**
     * ordinal goes in as the first argument, so reordering entries changes what each item carries.
     */
    fun toChooserItemNew(isCalendarBase: Boolean) =
        ChooserItemNew(ordinal, label(isCalendarBase), this)

    companion object {

        // With hideAnnualLimit true the result has three items, Day, Week and Month; otherwise all
        // four in declaration order.
        fun chooserItems(isCalendarBase: Boolean, hideAnnualLimit: Boolean) =
            (if (hideAnnualLimit) listOf(Day, Week, Month) else entries
                .asIterable()).map { type ->
                type.toChooserItemNew(isCalendarBase)
            }
    }
}
