/*
 * Groups a landing section's id, items, item type, title and icon, each with a default; the item
 * list may be null, but never holds null elements.
 */
package landing

import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.widgets.PlatLobbyItemType

data class LandingLayoutProperties<T : Any>(
    val id: Int = 0,
    val data: List<T>? = null,
    val platLobbyItemType: PlatLobbyItemType = PlatLobbyItemType.Widget,
    val title: String = "",
    val icon: IconData? = null,
)
