package config

/** The template's tab items. */
object TabsConfig {
    /** The default template shows the tabs' badges. */
    fun isBadgeEnabled(): Boolean = true
}
