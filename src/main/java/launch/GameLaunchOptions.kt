package launch

/** How a game is opened from a lobby: the universal lobby it was chosen in, if any. */
data class GameLaunchOptions(val lobbyId: Long? = null)
