package ui.datepicker

import kotlin.ranges.f_2

/**
 * userSelectedDateRange defaults to defaultSelectedDateRange, so a new config starts with the
 * default range already selected.
 */
data class RangeDatePickerConfigs(
    val selectableDateRange: f_2,
    val defaultSelectedDateRange: f_2,
    val userSelectedDateRange: f_2? = defaultSelectedDateRange,
    val rangeSelectionAllowedFrom: Long? = null,
    val darkTheme: Boolean = true,
    val title: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val tertiaryButtonText: String? = null,
    val searchLabel: String? = null,
    val enableSearch: Boolean = false,
    val showTertiaryButton: Boolean = false,
    val enableTertiaryButton: Boolean = true,
    val tryToLimitCalendar: Boolean = false,
)
