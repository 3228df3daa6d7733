package home

/**
 * What the casino home opens with: the category to select first (0 is the home page) and
 * isSticky, which the home hands to the category tabs as their scrollable flag.
 */
data class CasinoHomeArgs(
    val categoryId: Long = 0L,
    val isSticky: Boolean = true,
)
