/*
 * Holds the settings for a date range picker: the selectable and default ranges, the user's
 * optional selection, theme, texts and button flags. The user's selection defaults to the default
 * range.
 */
package ui.datepicker

data class RangeDatePickerConfigs(
    val selectableDateRange: LongRange,
    val defaultSelectedDateRange: LongRange,
    val userSelectedDateRange: LongRange? = defaultSelectedDateRange,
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
