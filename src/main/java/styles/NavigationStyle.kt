package styles

/** How a UI template draws its bottom navigation's main menu: as icons, or as cards. */
enum class NavigationStyle {
    Icon,
    Card,
}
