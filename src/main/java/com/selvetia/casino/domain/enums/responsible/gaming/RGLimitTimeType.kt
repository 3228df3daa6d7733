package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService
import app.schedule.ScheduleType
import app.settings.model.ChooserItemEntity

/**
 * The labels are lambdas, evaluated on each call, so they reflect the current translations.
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
    // Hour caps: Day 24, Week 168, Month 720, Year 8766.
    Day(
        maxHours = 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().daily
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().timeframeDaily
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().lastTriggered1Day
                    else -> TranslationsPrefService.getAccount().timeframeDaily
                }
            } ?: run {
                // false gives the timeframe text; true gives the calendar text.
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().timeframeDaily
                } else {
                    TranslationsPrefService.getAccount().daily
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitDaily
            } else {
                TranslationsPrefService.getAccount().daily
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitValidationDaily
            } else {
                TranslationsPrefService.getAccount().rngTimeLimitValidationDaily
            }
        }
    ),
    Week(
        maxHours = 7 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().weekly
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().timeframeWeekly
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().lastTriggered7Days
                    else -> TranslationsPrefService.getAccount().timeframeWeekly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().timeframeWeekly
                } else {
                    TranslationsPrefService.getAccount().weekly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitWeekly
            } else {
                TranslationsPrefService.getAccount().weekly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitValidationWeekly
            } else {
                TranslationsPrefService.getAccount().rngTimeLimitValidationWeekly
            }
        }
    ),
    Month(
        maxHours = 30 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().monthly
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().timeframeMonthly
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().lastTriggered30Days
                    else -> TranslationsPrefService.getAccount().timeframeMonthly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().timeframeMonthly
                } else {
                    TranslationsPrefService.getAccount().monthly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitMonthly
            } else {
                TranslationsPrefService.getAccount().monthly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitValidationMonthly
            } else {
                TranslationsPrefService.getAccount().rngTimeLimitValidationMonthly
            }
        }
    ),
    Year(
        maxHours = 365 * 24 + 6,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().yearly
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().timeframeYearly
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().lastTriggered1Year
                    else -> TranslationsPrefService.getAccount().timeframeYearly
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().timeframeYearly
                } else {
                    TranslationsPrefService.getAccount().yearly
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitYearly
            } else {
                TranslationsPrefService.getAccount().yearly
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().rngTimeLimitValidationYearly
            } else {
                TranslationsPrefService.getAccount().rngTimeLimitValidationYearly
            }
        }
    ),
    SingleBet(
        maxHours = -1,
        label = { _, _ -> TranslationsPrefService.getAccount().singleBet }
    );

    // id and key come from ordinal, so reordering entries changes them. scheduleType is null here,
    // so isCalendarBase alone picks the label. Day is the pre-checked entry.
    fun asChooser(isCalendarBase: Boolean) =
        ChooserItemEntity(
            id = ordinal,
            key = ordinal.toString(),
            value = label(isCalendarBase, null),
            isChecked = this == Day
        )

    companion object {
        // Holds the time-bounded periods only; SingleBet is left out.
        val limits by lazy {
            listOf(Day, Week, Month, Year)
        }
    }
}
