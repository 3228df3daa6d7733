/*
 * Describes one landing item by its id and lobby item type, plus its display settings.
 */
package landing

import com.selvetia.casino.domain.enums.widgets.PlatLobbyItemType

data class LandingItemTypeEntity(
    val id: Int,
    val itemType: PlatLobbyItemType,
    val order: Int = 0,
    val title: String? = null,
    val showLoggedIn: Boolean = false,
)
