package appbar

import com.selvetia.casino.domain.entity.icons.IconData

/**
 * The items of the menu's top bar: its navigation button, its title and its actions.
 */
sealed class AppBarItem {
    /** The player's balance. */
    class Balance : AppBarItem()

    /** Signs the player out. */
    data class Logout(val onClick: () -> Unit = {}) : AppBarItem()

    /** A text button, such as the guest's join button. */
    data class TextButton(val text: String, val onClick: () -> Unit = {}) : AppBarItem()

    /** A button drawn with the given icon. */
    data class IconButton(val icon: IconData, val onClick: () -> Unit = {}) : AppBarItem()

    /** The brand's logo, leading home. */
    data class Logo(val onClick: () -> Unit = {}) : AppBarItem()
}
