package config

/**
 * How the sport tabs mark the selected sport: with the themed icon instead of the default one, and
 * with a fixed color instead of the theme's accent color.
 */
class SportTabsConfig(
    private val themedSelectedIcon: Boolean = false,
    private val fixedSelectedColor: Boolean = false,
) {
    fun useThemedSelectedIcon(): Boolean = themedSelectedIcon

    fun useFixedSelectedColor(): Boolean = fixedSelectedColor
}
