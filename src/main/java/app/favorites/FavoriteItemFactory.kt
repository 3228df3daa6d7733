@file:JvmName("FavoriteItemFactory")

package app.favorites

import app.theme.ThemeWrapper
import app.theme.toColorLong
import app.ui.button.IconButton
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.melbetgh.R

/**
 * Creates a favorite button item, falling back to the theme color and the default favorite icons.
 */
fun createFavoriteItem(
    color: Int?,
    selected: Boolean,
    icon: IconData?,
    onClick: () -> Unit,
): IconButton.FavoriteButton {
    // A null color falls back to the theme's favorite icon color, and a null icon to the outlined,
    // filled and colored default drawables.
    val tintColor = color ?: ThemeWrapper.sportColors.accentColor
    val iconData = icon ?: IconData(
        R.drawable.ic_favorite_outlined,
        R.drawable.ic_favorite_filled,
        R.drawable.ic_favorite_colored,
    )

    return IconButton.FavoriteButton(
        tintColor.toColorLong(),
        iconData,
        selected,
        onClick,
    )
}
