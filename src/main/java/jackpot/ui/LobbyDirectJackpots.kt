package jackpot.ui

/** The direct jackpots as a UI template draws them in the lobby's widgets. */
interface LobbyDirectJackpots : DirectJackpots
