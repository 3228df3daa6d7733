/*
 * Holds one navigation entry: its section, icon, label and optional badge.
 */
package menu

import androidx.annotation.DrawableRes

data class TopNavBarItem(
    val type: MenuSection,
    @param:DrawableRes val imageId: Int,
    val title: String,
    val subTitle : String? = null,
)
