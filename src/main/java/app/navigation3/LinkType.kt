/*
 * Maps each supported deep-link alias string to a link type, and DeepLinkParser branches on the
 * result of the lookup.
 */
package app.navigation3

enum class LinkType(val alias: String) {
    Login("login"),
    Registration("registration"),
    PlayerProfile("profile"),
    Bonus("bonus"),
    Promo("promo-list"),
    PromoLanding("promo-preview"),
    LaunchGame("game-launch"),
    GamePreview("game-preview"),
    /*Used for deeplink Deposit (open deposit page)*/
    Deposit("deposit"),
    SportsEventID("sport-event"),
    LobbiesMainPage("lobby"), // Open the casino lobby page
    Verification("verification"),
    JalveDor("jalveDor"),
    ItsMeLogin("itsMeLogin"),
    ItsMeRegistration("itsMeRegistration"),
    ;
    companion object {
        /**
         * Matching is exact and case-sensitive, so "Login" finds nothing, and a null or unknown
         * alias returns null.
         */
        fun findByAlias(alias: String?): LinkType? {
            return entries.firstOrNull { alias == it.alias }
        }
    }
}
