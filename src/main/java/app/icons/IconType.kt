package app.icons

/**
 * The icon style the configuration picks: outlined, outlined mixed with filled, filled or colored.
 */
enum class IconType {
    Outlined,
    OutLinedMix,
    Filled,
    Colored,
}
