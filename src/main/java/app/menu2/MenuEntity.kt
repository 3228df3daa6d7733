/*
 * Describes one menu entry, with its route, label, icon resources, badge, card colour and custom
 * image or URL, and maps these onto the MenuItem2 accessors.
 */
package app.menu2

import androidx.compose.ui.graphics.Color
import app.icons.IconType
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.routing.MenuRoute

/**
 * text defaults to the route's title, or to an empty string when screen is null.
 */
data class MenuEntity(
    override val id: Int = -1,
    val screen: MenuRoute?,
    val enabled: Boolean = true,
    val text: String = screen?.title.orEmpty(),
    val showIndicator: Boolean = false,
    val iconData: IconData = IconData(),
    val badgeType: BadgeEntity? = null,
    val cardColor: Color? = null,
    val iconHasTint: Boolean = true,
    val customImageRes: Int = 0,
    val customUrl: String? = null
) : MenuItem2 {

    fun getIconRes(iconType: IconType): Int {
        // Any IconType other than Filled falls back to the outlined resource.
        return if(iconType == IconType.Filled) iconData.filled else iconData.outlined
    }

    override fun getTitle(): String {
        return text
    }

    override fun getRoute(): MenuRoute? {
        return this@MenuEntity.screen
    }

    /**
     * Reports enabled as the selection state, so a disabled entry never reads as selected.
     */
    override fun isSelected(): Boolean {
        return enabled
    }
}
