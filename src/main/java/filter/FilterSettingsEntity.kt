/*
 * Groups filter settings for one currency: an untyped theme list and optional limits.
 */
package filter

data class FilterSettingsEntity(
    val currency: String,
    val themes: List<*>,
    val filterLimits: FilterLimits?
)
