package app.icons

import app.icons5.IconIds
import category.CategoryType
import com.selvetia.casino.domain.entity.icons.IconData

/**
 * Icons named by the server or the configuration: "casino" or "live-casino" gives the icon set's
 * ic_casino_* or ic_live_casino_* drawables, and a style the set lacks keeps the default icon.
 */
object IconResolver {
    fun resolve(name: String?): IconData {
        val base = "ic_" + name.orEmpty().trim().lowercase().replace(Regex("[^a-z0-9]+"), "_")
        val default = IconData()
        fun id(style: String, fallback: Int) =
            runCatching { IconIds::class.java.getField("${base}_$style").getInt(null) }.getOrDefault(fallback)
        return IconData(id("outlined", default.outlined), id("filled", default.filled), id("colored", default.colored))
    }

    /** The icons named [name], or null when the icon set has none by that name. */
    fun findIcon(name: String?): IconData? = resolve(name).takeIf { it != IconData() }

    fun iconForUniqueName(uniqueName: String?): IconData = resolve(uniqueName)

    /** The landing's section icons. */
    fun topCasinoIcon(): IconData = resolve("casino")
    fun topLiveCasinoIcon(): IconData = resolve("live-casino")
    fun topVirtualSportsIcon(): IconData = resolve("virtual-sport")
    fun topTvIcon(): IconData = resolve("tv-games")
    fun recommendedIcon(): IconData = resolve("recommended")
    fun popularIcon(): IconData = resolve("popular")

    fun iconForCategoryType(type: CategoryType): IconData = resolve(
        when (type) {
            CategoryType.NONE -> null
            CategoryType.MAIN -> "home"
            CategoryType.ALL -> "all_games"
            CategoryType.FAVORITES -> "favorite"
            CategoryType.LAST_PLAYED -> "last_played"
            CategoryType.MOST_POPULAR -> "popular"
            CategoryType.MOST_LIKED -> "most_liked"
        }
    )
}
