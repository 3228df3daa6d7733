/*
 * Describes one lobby widget; order defaults to zero when unspecified.
 */
package casino.widget

data class LobbyWidgetEntity(
    val defaultName: String,
    val lobbyWidgetType: Int,
    val name: String,
    val languageId: String? = null,
    val order : Int = 0
)
