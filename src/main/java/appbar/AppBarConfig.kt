package appbar

/**
 * What a top bar shows besides its items: the title, whether filters or a sort are applied (the
 * filter and sort actions are highlighted then) and the bar's own callbacks.
 */
data class AppBarConfig(
    val title: String? = null,
    val hasActiveFilters: Boolean = false,
    val isSortApplied: Boolean = false,
    val showBackButton: Boolean = false,
    val onProfileClick: () -> Unit = {},
    val onMenuClick: () -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onLogoLongPress: () -> Unit = {},
    /** The game filter; a bar given one shows the filter action unless its items hold one. */
    val onFilterClick: () -> Unit = NoAction,
    val onSearchClick: () -> Unit = {},
) {
    companion object {
        /** No action: the default of the bar's optional callbacks. */
        val NoAction: () -> Unit = {}
    }
}
