/*
 * Catalogs featured games and site sections, each with a route path, a universal path, a numeric
 * id and a provider code, and maps free-form route or name strings back to an entry. Provider
 * codes and ids come from the private constants at the bottom of the file, section entries use -1
 * as provider, and most ids stay 0. findProduct scans entries in declaration order and returns the
 * first match, so the order of entries decides which product wins when several match.
 */
package com.selvetia.casino.domain.enums

/**
 * universalPath defaults to path and providerId to -1, but every entry passes both explicitly,
 * along with id.
 */
enum class FeaturedProduct(
    val id: Long = 0L,
    val path: String,
    val universalPath: String = path,
    val providerId: Int = -1,
) {
    /**
     * Game entries: providerId holds one of the private provider codes, and path mostly equals
     * universalPath.
     */
    Backgammon(
        id = 0L,
        path = "/games/backgammon",
        providerId = SKILL_GAMES,
        universalPath = "/games/backgammon"
    ),
    BeloteClassic(
        id = 0L,
        path = "/games/beloteclassic",
        providerId = SKILL_GAMES,
        universalPath = "/games/beloteclassic"
    ),
    BlackJack(
        id = 0L,
        path = "/games/blackjack",
        providerId = GALAXYS,
        universalPath = "/games/blackjack"
    ),
    /**
     * Here path is a bare game name rather than a route, while universalPath holds a lobby route
     * that ends in the same name.
     */
    AviatorSpribe(
        id = AVIATOR_S,
        path = "Aviator-Spribe",
        universalPath = "/play/casino-lobby/226/Aviator-Spribe",
        providerId = GALAXYS
    ),
    Aviator(
        id = AVIATOR,
        path = "Aviator",
        providerId = GALAXYS,
        universalPath = "Aviator"
    ),
    Crash(
        id = 0L,
        path = "/games/crash",
        providerId = GALAXYS,
        universalPath = "/games/crash"
    ),
    CashShow(
        id = 0L,
        path = "/games/cashshow",
        providerId = GALAXYS,
        universalPath = "/games/cashshow"
    ),
    Crasher(
        id = 0L,
        path = "/games/Crasher",
        providerId = GALAXYS,
        universalPath = "/games/Crasher"
    ),
    Domino(
        id = 0L,
        path = "/games/domino",
        providerId = SKILL_GAMES,
        universalPath = "/games/domino"
    ),
    Mines(
        id = 0L,
        path = "/games/Mines",
        providerId = GALAXYS,
        universalPath = "/games/Mines"
    ),
    GoldenRA(
        id = 0L,
        path = "/games/GoldenRA",
        providerId = GALAXYS,
        universalPath = "/games/GoldenRA"
    ),
    Hexagon(
        id = 0L,
        path = "/games/hexagon",
        providerId = GALAXYS,
        universalPath = "/games/hexagon"
    ),
    HiLo(
        id = 0L,
        path = "/games/hilo",
        providerId = GALAXYS,
        universalPath = "/games/hilo"
    ),
    Hokm(
        id = 0L,
        path = "/games/hokm",
        providerId = SKILL_GAMES,
        universalPath = "/games/hokm"
    ),
    JungleWheel(
        id = 0L,
        path = "/games/JungleWheel",
        providerId = GALAXYS,
        universalPath = "/games/JungleWheel"
    ),
    Keno(
        id = 0L,
        path = "/games/keno",
        providerId = GALAXYS,
        universalPath = "/games/keno"
    ),
    KenoPress(
        id = 0L,
        path = "/games/kenoexpress",
        providerId = GALAXYS,
        universalPath = "/games/kenoexpress"
    ),
    Thimble(
        id = 0L,
        path = "/games/Thimble",
        providerId = GALAXYS,
        universalPath = "/games/Thimble"
    ),
    NinjaCrash(
        id = 0L,
        path = "/games/NinjaCrash",
        providerId = GALAXYS,
        universalPath = "/games/NinjaCrash"
    ),
    Pasoor(
        id = 0L,
        path = "/games/pasoor",
        providerId = SKILL_GAMES,
        universalPath = "/games/pasoor"
    ),
    Penalty(
        id = 0L,
        path = "/games/penalty",
        providerId = GALAXYS,
        universalPath = "/games/penalty"
    ),
    Plinkoman(
        id = 0L,
        path = "/games/Plinkoman",
        providerId = GALAXYS,
        universalPath = "/games/Plinkoman"
    ),
    /**
     * Rocket's universalPath is a plain identifier rather than a route, so a query of that
     * identifier resolves here through the universalPath checks.
     */
    Rocket(
        id = ROCKET,
        path = "/games/rocket",
        providerId = GALAXYS,
        universalPath = "betongamesrocket-Fastgames"
    ),
    RouletteX(
        id = 0L,
        path = "/games/RouletteX",
        providerId = GALAXYS,
        universalPath = "/games/RouletteX"
    ),
    SicBo(
        id = 0L,
        path = "/games/sicbo",
        providerId = GALAXYS,
        universalPath = "/games/sicbo"
    ),
    /**
     * Both paths lack the leading slash that most other routes have.
     */
    Tombala(
        id = 0L,
        path = "games/tombala",
        providerId = TOMBLA,
        universalPath = "games/tombala"
    ),
    ZeppelinBetSolutions(
        id = 0L,
        path = "/games/zeppelin-betsolutions",
        providerId = BETS_SOLUTION,
        universalPath = "/games/zeppelin-betsolutions"
    ),

    /**
     * Section entries from here on carry no provider, so providerId is -1; several point
     * universalPath at a /Lobby route that differs from path.
     */
    LiveGames(
        id = 0L,
        path = "/LiveGames",
        providerId = -1,
        universalPath = "/Lobby/LiveGames"
    ),
    LiveCasino(
        id = 0L,
        path = "/livecasino",
        providerId = -1,
        universalPath = "/Lobby/LiveCasino"
    ),
    LiveScore(
        id = 0L,
        path = "/livescore",
        providerId = -1,
        universalPath = "/livescore"
    ),
    LiveSport(
        id = 0L,
        path = "/live",
        providerId = -1,
        universalPath = "/live"
    ),

    Sport(
        id = 0L,
        path = "/sport",
        providerId = -1,
        universalPath = "/sport"
    ),
    Statistics(
        id = 0L,
        path = "/statistics",
        providerId = -1,
        universalPath = "/statistics"
    ),
    TVGames(
        id = 0L,
        path = "/tv-games",
        providerId = -1,
        universalPath = "/tv-games"
    ),
    Promotions(
        id = 0L,
        path = "/promotions",
        providerId = -1,
        universalPath = "/promotions"
    ),
    Regulations(
        id = 0L,
        path = "/regulations",
        providerId = -1,
        universalPath = "/regulations"
    ),



    SportOverview(
        id = 0L,
        path = "sport/overview",
        providerId = -1,
        universalPath = "sport/overview"
    ),
    VirtualSport(
        id = 0L,
        path = "/games/virtual-sport",
        providerId = -1,
        universalPath = "/Lobby/VirtualSport"
    ),
    FastGames(
        id = 0L,
        path = "/fast-games",
        providerId = -1,
        universalPath = "/Lobby/FastGames"
    ),
    /**
     * CasinoLobby and Slots share both paths, and Kingomania shares the same universalPath;
     * because findProduct returns the first match, '/casino-lobby' or '/Lobby/Casino' resolves to
     * CasinoLobby, while 'Slots' or 'kingomania' still reach their own entries through name or
     * path.
     */
    CasinoLobby(
        id = 0L,
        path = "/casino-lobby",
        providerId = -1,
        universalPath = "/Lobby/Casino"
    ),
    CasinoHome(
        id = 0L,
        path = "/casino-home",
        providerId = -1,
        universalPath = "/casino-home"
    ),



    Tournaments(
        id = 0L,
        path = "/game-tournaments",
        providerId = -1,
        universalPath = "/game-tournaments"
    ),
    Slots(
        id = 0L,
        path = "/casino-lobby",
        providerId = -1,
        universalPath = "/Lobby/Casino"
    ),
    Kingomania(
        id = 0L,
        path = "/kingomania",
        providerId = -1,
        universalPath = "/Lobby/Casino"
    ),
    Esport(
        id = 0L,
        path = "/esport",
        providerId = -1,
        universalPath = "/esport"
    );
    companion object {
        /**
         * Returns null for null or empty input before any scan.
         */
        fun findProduct(name: String?) : FeaturedProduct? {
            if(name.isNullOrEmpty()) return null
            // Takes the first entry, in declaration order, whose path, universalPath or name
            // contains the query ignoring case, or whose path or universalPath the query starts
            // with; the prefix test lets a longer route such as '/games/keno/123' resolve to Keno.
            return entries.find {
                it.path.contains(name, true) || it.universalPath.contains(name, true) || it.name.contains(name, true)
                        || name.startsWith(it.path, true) || name.startsWith(it.universalPath, true)
            }
        }
    }
}

/**
 * Provider codes and product ids used only by the entries above, private to this file.
 */
private const val SKILL_GAMES = 30
private const val TOMBLA = 123
private const val GALAXYS = 13
/**
 * Only AviatorSpribe, Aviator and Rocket get a nonzero id; every other entry keeps 0.
 */
private const val AVIATOR_S = 29959L
private const val AVIATOR = 23366L
private const val ROCKET = 8806L
private const val BETS_SOLUTION = 93
