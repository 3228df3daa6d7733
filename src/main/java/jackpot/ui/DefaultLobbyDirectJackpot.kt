package jackpot.ui

/** The default template's jackpots in the lobby's widgets: drawn as its direct jackpots. */
class DefaultLobbyDirectJackpot : LobbyDirectJackpots, DirectJackpots by DefaultDirectJackpot()
