/*
 * Lobby options; the deposit button on games stays off unless set.
 */
package app.settings.model

data class LobbyConfigEntity(
    val depositButtonOnGames: Boolean = false
)
