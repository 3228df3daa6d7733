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
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().getDaily()
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().getTimeframeDaily()
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().getLastTriggered1Day()
                    else -> TranslationsPrefService.getAccount().getTimeframeDaily()
                }
            } ?: run {
                // false gives the timeframe text; true gives the calendar text.
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().getTimeframeDaily()
                } else {
                    TranslationsPrefService.getAccount().getDaily()
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitDaily()
            } else {
                TranslationsPrefService.getAccount().getDaily()
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationDaily()
            } else {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationDaily()
            }
        }
    ),
    Week(
        maxHours = 7 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().getWeekly()
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().getTimeframeWeekly()
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().getLastTriggered7Days()
                    else -> TranslationsPrefService.getAccount().getTimeframeWeekly()
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().getTimeframeWeekly()
                } else {
                    TranslationsPrefService.getAccount().getWeekly()
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitWeekly()
            } else {
                TranslationsPrefService.getAccount().getWeekly()
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationWeekly()
            } else {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationWeekly()
            }
        }
    ),
    Month(
        maxHours = 30 * 24,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().getMonthly()
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().getTimeframeMonthly()
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().getLastTriggered30Days()
                    else -> TranslationsPrefService.getAccount().getTimeframeMonthly()
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().getTimeframeMonthly()
                } else {
                    TranslationsPrefService.getAccount().getMonthly()
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitMonthly()
            } else {
                TranslationsPrefService.getAccount().getMonthly()
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationMonthly()
            } else {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationMonthly()
            }
        }
    ),
    Year(
        maxHours = 365 * 24 + 6,
        label = { isCalendarBase, scheduleType ->
            scheduleType?.let {
                when (it) {
                    ScheduleType.CalendarBase -> TranslationsPrefService.getAccount().getYearly()
                    ScheduleType.Periodic -> TranslationsPrefService.getAccount().getTimeframeYearly()
                    ScheduleType.LastTriggered -> TranslationsPrefService.getAccount().getLastTriggered1Year()
                    else -> TranslationsPrefService.getAccount().getTimeframeYearly()
                }
            } ?: run {
                if (isCalendarBase == false) {
                    TranslationsPrefService.getAccount().getTimeframeYearly()
                } else {
                    TranslationsPrefService.getAccount().getYearly()
                }
            }
        },
        rngTimeLabel = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitYearly()
            } else {
                TranslationsPrefService.getAccount().getYearly()
            }
        },
        rngTimeErrorText = { isCalendarBase ->
            if (isCalendarBase == false) {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationYearly()
            } else {
                TranslationsPrefService.getAccount().getRngTimeLimitValidationYearly()
            }
        }
    ),
    SingleBet(
        maxHours = -1,
        label = { _, _ -> TranslationsPrefService.getAccount().getSingleBet() }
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
