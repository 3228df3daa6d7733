/*
 * Links each home, section and hub banner slot to the string key used to identify it in dynamic
 * layout data, and resolves such a key back to its slot. Keys are built per entry by the
 * dynamicsKey getter. The companion indexes every entry by that key once. Lookups go through
 * getByDynamicsKey, which never returns null. The X entries use "_home_" keys, while their plain
 * counterparts use "_page_" keys.
 */
package com.selvetia.casino.domain.enums.banners

enum class CDBannerType {
    Main,
    Secondary,
    Featured,
    Recommended,
    TopCasinoGames,
    TopVirtualSports,
    TopTVGames,
    TopLiveCasinoGames,

    SelviRen,
    LiveSelviRen,
    TVGamesMain,
    VirtualSportsMain,
    FastGamesMain,

    SelviRenX,
    LiveSelviRenX,
    TVGamesMainX,
    VirtualSportsMainX,
    FastGamesMainX,

    CasinoSecondary,
    LiveCasinoSecondary,
    TVGamesSecondary,
    VirtualSportsSecondary,
    FastGamesSecondary;

    /**
     * Computed on every access. The when has no else branch, so adding an entry without a key here
     * fails to compile.
     */
    val dynamicsKey: String
        get() = when (this) {
            Main -> "home_page_main_section"

            Secondary -> "home_page_secondary_section"

            Featured -> "home_page_featured_banner_section"

            Recommended -> "home_page_recommended_section"

            TopCasinoGames -> "home_page_top_casino_games_section"

            TopVirtualSports -> "home_page_top_virtual_sport"

            TopTVGames -> "home_page_top_tv_games"

            TopLiveCasinoGames ->
                "home_page_top_live_casino_games_section"

            SelviRen -> "casino_page_main_section"

            LiveSelviRen -> "livecasino_page_main_section"

            TVGamesMain -> "tvgames_page_main_section"

            VirtualSportsMain -> "virtualsport_page_main_section"

            FastGamesMain -> "fastgames_page_main_section"

            SelviRenX -> "casino_home_main_section"

            LiveSelviRenX -> "livecasino_home_main_section"

            TVGamesMainX -> "tvgames_home_main_section"

            VirtualSportsMainX -> "virtualsport_home_main_section"

            FastGamesMainX -> "fastgames_home_main_section"

            CasinoSecondary -> "casino_home_secondary_section"

            LiveCasinoSecondary -> "live_casino_home_secondary_section"

            TVGamesSecondary -> "tv_games_home_secondary_section"

            VirtualSportsSecondary ->
                "virtual_sport_home_secondary_section"

            FastGamesSecondary ->
                "fast_games_home_secondary_section"
        }

    companion object {

        /**
         * Built once when the companion is first used. If two entries ever shared a key,
         * associateBy would keep only the later entry.
         */
        private val keyToBannerType = entries.associateBy { it.dynamicsKey }

        /**
         * Null or unrecognised keys fall back to Main, so callers always get a slot; for example
         * "fastgames_home_main_section" gives FastGamesMainX, while "unknown" gives Main.
         */
        fun getByDynamicsKey(key: String?): CDBannerType {
            return keyToBannerType[key] ?: Main
        }
    }
}
