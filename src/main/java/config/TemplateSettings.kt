package config

/**
 * Display settings of the UI template: whether the sport icons keep their own colours. When off,
 * the lists tint them with the theme's colour.
 */
class TemplateSettings(
    val isShowIcons: Boolean = true,
)
