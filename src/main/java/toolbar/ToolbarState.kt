package toolbar

/**
 * What the bonus screen's top bar shows: the title, which of the filter and history icons are
 * drawn, whether a filter is applied, and the bar's click handlers.
 */
data class ToolbarState(
    val title: String = "",
    val isFilterScreen: Boolean = false,
    val showFilterIcon: Boolean = false,
    val showHistoryIcon: Boolean = false,
    val isFilterApplied: Boolean = false,
    val onHistoryClick: () -> Unit = {},
    val onFilterClick: () -> Unit = {},
    val onBackClick: () -> Unit = {},
)
