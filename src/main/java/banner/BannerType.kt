package banner

/**
 * Where a list of sportsbook banners is shown: the home page's top banner, a tournament's page, the
 * bet race. Its id goes to AccountService/GetSportBanners as the placement (sid).
 */
enum class BannerType(val id: Int) {
    TOP_BANNER(1),
    TOURNAMENT_BANNER(2),
    BET_RACE_BANNER(3),
}
