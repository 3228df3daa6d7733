/*
 * Defines the time frames a responsible-gaming limit can cover, each with an upper bound in hours
 * and lambdas that build translated text. label chooses its text from a ScheduleType when one is
 * passed and otherwise from the isCalendarBase flag, while rngTimeLabel and rngTimeErrorText
 * depend on the flag alone. The lambdas read TranslationsPrefService each time they are called,
 * not once at enum initialization. limits holds the four calendar periods and leaves out
 * SingleBet.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService
import app.schedule.ScheduleType
import app.settings.model.ChooserItemEntity

/**
 * maxHours is each frame's cap in hours: Day 24, Week 168, Month 720 (30 days), Year 8766 (365
 * days plus 6 hours, a quarter day), and SingleBet -1. rngTimeLabel and rngTimeErrorText default
 * to lambdas that return an empty string, and only SingleBet keeps those defaults.
 */
enum class RGLimitTimeType(
    val maxHours: Int,
    val label: (Boolean, scheduleType: ScheduleType?) -> String,
    val rngTimeLabel: (Boolean) -> String = { isCalendarBase ->
        ""
    },
    val rngTimeErrorText: (Boolean) -> String = { isCalendarBase ->
        ""
    },
) {
    // Week, Month and Year follow the same pattern as Day. A non-null scheduleType goes through
    // the when, and a null scheduleType skips it and reaches the run block, where isCalendarBase
    // decides.
    Day(
        maxHours = 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                // Any ScheduleType other than the three named here falls to else and gets the same
                // text as Periodic.
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.account.daily
                    ScheduleType.Periodic -> TranslationsPrefService.account.timeframeDaily
                    ScheduleType.LastTriggered -> TranslationsPrefService.account.lastTriggered1Day
                    else -> TranslationsPrefService.account.timeframeDaily
                }
            } ?: run {
                // false gives the timeframe wording and true gives the plain calendar word. For
                // example, label(true, null) returns daily, the same result as label(false,
                // ScheduleType.CalendarBase).
                if (isCalendarBase == false) {
                    TranslationsPrefService.account.timeframeDaily
                } else {
                    TranslationsPrefService.account.daily
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                // false gives the RNG-specific daily text, and true reuses the daily text that
                // label returns in its calendar case.
                TranslationsPrefService.account.rngTimeLimitDaily
            } else {
                TranslationsPrefService.account.daily
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                // Both branches return the same validation text, so isCalendarBase does not change
                // the Day error message.
                TranslationsPrefService.account.rngTimeLimitValidationDaily
            } else {
                TranslationsPrefService.account.rngTimeLimitValidationDaily
            }
        }
    ),
    Week(
        maxHours = 7 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                // Same mapping as Day with weekly keys; LastTriggered maps to lastTriggered7Days,
                // matching the 168-hour cap.
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.account.weekly
                    ScheduleType.Periodic -> TranslationsPrefService.account.timeframeWeekly
                    ScheduleType.LastTriggered -> TranslationsPrefService.account.lastTriggered7Days
                    else -> TranslationsPrefService.account.timeframeWeekly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.account.timeframeWeekly
                } else {
                    TranslationsPrefService.account.weekly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitWeekly
            } else {
                TranslationsPrefService.account.weekly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitValidationWeekly
            } else {
                TranslationsPrefService.account.rngTimeLimitValidationWeekly
            }
        }
    ),
    Month(
        maxHours = 30 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                // For Month, LastTriggered maps to lastTriggered30Days, consistent with maxHours
                // being 30 days rather than a calendar month length.
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.account.monthly
                    ScheduleType.Periodic -> TranslationsPrefService.account.timeframeMonthly
                    ScheduleType.LastTriggered -> TranslationsPrefService.account.lastTriggered30Days
                    else -> TranslationsPrefService.account.timeframeMonthly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.account.timeframeMonthly
                } else {
                    TranslationsPrefService.account.monthly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitMonthly
            } else {
                TranslationsPrefService.account.monthly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitValidationMonthly
            } else {
                TranslationsPrefService.account.rngTimeLimitValidationMonthly
            }
        }
    ),
    Year(
        maxHours = 365 * 24 + 6,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                // For Year, label(false, ScheduleType.LastTriggered) returns lastTriggered1Year,
                // while label(false, null) returns timeframeYearly.
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.account.yearly
                    ScheduleType.Periodic -> TranslationsPrefService.account.timeframeYearly
                    ScheduleType.LastTriggered -> TranslationsPrefService.account.lastTriggered1Year
                    else -> TranslationsPrefService.account.timeframeYearly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.account.timeframeYearly
                } else {
                    TranslationsPrefService.account.yearly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitYearly
            } else {
                TranslationsPrefService.account.yearly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.account.rngTimeLimitValidationYearly
            } else {
                TranslationsPrefService.account.rngTimeLimitValidationYearly
            }
        }
    ),
    SingleBet(
        maxHours = -1,
        label = { _, _ -> TranslationsPrefService.account.singleBet }
    );

    // id and idString come from ordinal, so reordering entries changes them. scheduleType is null here,
    // so isCalendarBase alone picks the label. Day is the pre-checked entry.
    fun asChooser(isCalendarBase: Boolean) =
        ChooserItemEntity(
            id = ordinal,
            idString = ordinal.toString(),
            name = label(isCalendarBase, null),
            isDefault = this == Day
        )

    // SingleBet is left out of this list. Its label ignores both arguments, and its rng texts stay
    // at the empty-string defaults.
    companion object {
        // lazy builds the list once, on first access, and returns that same list afterwards.
        val limits by lazy {
            listOf(Day, Week, Month, Year)
        }
    }
}
