package filter

/**
 * A lobby's game filter: the currency its stake limits are in, the theme entries (the "All"
 * entry first) and the stake range, which is null when the lobby has no limits.
 */
data class FilterSettingsEntity2(
    val currencyId: String,
    val filterItems: List<FilterItemEntity>,
    val limits: FilterLimits?,
)
