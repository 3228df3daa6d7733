/*
 * Maps each lobby id (1 to 5) to four analytics event names: game click, make-deposit button,
 * look-all and jackpot click. The companion lookups scan entries for the first one whose id
 * matches. For an unknown id they fall back to CasinoAnalyticEventsName.NOT_DESCRIBED, so they
 * never return null.
 */
package com.selvetia.data.analytics

/**
 * Ids must stay unique, because firstOrNull returns the first match and a duplicate id would hide
 * the later entry.
 */
enum class LobbyTypeForAnalytics(
    val id: Long,
    val analyticsGameClickEventName: String,
    val analyticsMakeDepositClickEvent: String,
    val analyticsLookAllClickEvent: String,
    val jackpotClickEvent: String
) {
    LiveCasino(
        1L,
        CasinoAnalyticEventsName.LIVE_CASINO_CLICK,
        CasinoAnalyticEventsName.LIVE_CASINO_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.LIVE_CASINO_LOOK_ALL,
        CasinoAnalyticEventsName.LIVE_CASINO_JACKPOTS,
    ),
    Casino(
        2L,
        CasinoAnalyticEventsName.SLOTS_CLICK,
        CasinoAnalyticEventsName.SLOTS_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.SLOTS_LOOK_ALL,
        CasinoAnalyticEventsName.SLOTS_JACKPOTS
    ),
    /**
     * For id 3, the click and jackpot lookups return not_described, the same value an unknown id
     * yields.
     */
    TVGames(
        3L,
        CasinoAnalyticEventsName.NOT_DESCRIBED,
        CasinoAnalyticEventsName.TV_GAMES_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.TV_GAMES_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.NOT_DESCRIBED
    ),
    VirtualSport(
        4L,
        CasinoAnalyticEventsName.VIRTUAL_SPORT_CLICK,
        CasinoAnalyticEventsName.VIRTUAL_SPORT_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.VIRTUAL_SPORT_LOOK_ALL,
        CasinoAnalyticEventsName.VIRTUAL_SPORT_JACKPOTS
    ),
    FastGames(
        5L,
        CasinoAnalyticEventsName.TV_GAMES_CLICK,
        CasinoAnalyticEventsName.FAST_GAMES_BUTTON_MAKE_DEPOSIT,
        CasinoAnalyticEventsName.FAST_GAMES_LOOK_ALL,
        CasinoAnalyticEventsName.FAST_GAMES_JACKPOTS
    );

    companion object {
        fun getEventClickNameByLobbyId(id: Long): String {
            // Example: getEventClickNameByLobbyId(4) returns virtual_sport_click, and
            // getEventClickNameByLobbyId(9) finds no entry and returns not_described.
            return entries.firstOrNull { it.id == id }?.analyticsGameClickEventName ?: CasinoAnalyticEventsName.NOT_DESCRIBED
        }

        fun getEventNameForGameDeposit(id: Long): String {
            return entries.firstOrNull { it.id == id }?.analyticsMakeDepositClickEvent ?: CasinoAnalyticEventsName.NOT_DESCRIBED
        }

        fun getEventNameForSeeAll(id: Long): String {
            return entries.firstOrNull { it.id == id }?.analyticsLookAllClickEvent ?: CasinoAnalyticEventsName.NOT_DESCRIBED
        }

        fun getEventNameJackpot(id: Long): String {
            return entries.firstOrNull { it.id == id }?.jackpotClickEvent ?: CasinoAnalyticEventsName.NOT_DESCRIBED
        }
    }
}
