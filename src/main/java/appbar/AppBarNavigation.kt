package appbar

/**
 * The navigation slot of a top bar: the button at its start and what a click on it does.
 */
data class AppBarNavigation(
    val title: String,
    val onClick: () -> Unit = {},
)
