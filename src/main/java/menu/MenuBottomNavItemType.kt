package menu

/** How the "more" menu's bottom bar shows its items. */
enum class MenuBottomNavItemType {
    Icon,
}
