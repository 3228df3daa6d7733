package config

import app.icons.IconType
import app.material.MaterialType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CDBannerType

/**
 * What the UI template in force sets for the shared widgets: the icon styles, the sport jackpot's
 * material and, per lobby, its nav alias index and its banner and story types. The values are the
 * default template's.
 */
object AppConfigHolder {
    @JvmStatic
    fun getInstance(): AppConfigHolder = this

    /** Style of the category, menu and stake icons. */
    var iconType: IconType = IconType.Outlined

    /** Style of the sport icons. */
    var sportIconType: IconType = IconType.Filled

    var materialType: MaterialType = MaterialType.Metal

    /** Index into each lobby's navHelperAliases. */
    val lobbyAliasIndexes: Map<LobbyType, Int> = LobbyType.entries.associateWith { 0 }

    val lobbyBannerTypes: Map<LobbyType, CDBannerType> = mapOf(
        LobbyType.Main to CDBannerType.Main,
        LobbyType.Casino to CDBannerType.SelviRen,
        LobbyType.LiveCasino to CDBannerType.LiveSelviRen,
        LobbyType.TVGames to CDBannerType.TVGamesMain,
        LobbyType.FastGames to CDBannerType.FastGamesMain,
        LobbyType.VirtualSport to CDBannerType.VirtualSportsMain,
    )

    val lobbyStoryTypes: Map<LobbyType, CDBannerType> = lobbyBannerTypes

    /** The default template shows the bottom navigation bar. */
    fun isBottomBarVisible(): Boolean = true

    /** The default template shows the icon bar. */
    fun isIconBarVisible(): Boolean = true
}
