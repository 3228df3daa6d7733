/*
 * Holds one option within a game filter group, with optional display data, a count, a badge and an
 * unselected default.
 */
package filter

import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.game.GameFilterGroupType

data class FilterItemEntity(
    val id: Long,
    val name: String? = null,
    val group: GameFilterGroupType,
    val icon: String? = null,
    val cuIconUrl: String? = null,
    val count: Int? = null,
    val isSelected: Boolean = false,
    val badge: BadgeEntity? = null,
)
