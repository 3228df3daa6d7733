package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.state.CurrencyStateProvider
import com.selvetia.casino.domain.entity.icons.IconData
import dagger.hilt.android.EntryPointAccessors
import com.selvetia.melbetgh.R
import notifications.BadgedIconButton
import androidx.compose.material3.IconButton as MaterialIconButton

/**
 * The items of the app bars: a navigation button on the left, the logo, and the action buttons on
 * the right. Colours are ARGB longs as made by toColorLong; null keeps the bar's content colour.
 */
sealed class IconButton {
    abstract val onClick: () -> Unit

    class NavigationButton(
        val icon: IconData = IconData(R.drawable.ic_back),
        val iconTint: Long? = null,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    class LogoButton(
        val icon: IconData = IconData(R.drawable.ic_logo, R.drawable.ic_logo, R.drawable.ic_logo),
        val tintColor: Long? = null,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    class BalanceButton(
        val textColor: Long? = null,
        val iconHighlight: Long? = null,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    class AccountButton(
        val iconTint: Long? = null,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    class SearchButton(override val onClick: () -> Unit = {}) : IconButton()

    class CloseButton(override val onClick: () -> Unit = {}) : IconButton()

    class FilterButton(
        val isActive: Boolean = false,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    /** A text button, the "join" of a guest. */
    class AuthButton(
        val title: String,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    class FavoriteButton(
        val tintColor: Long,
        val icon: IconData,
        val selected: Boolean,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    /** A favourite star that switches itself: a tap flips it and hands on the new state. */
    class FavoriteSwitcherButton(
        isSelected: Boolean,
        onClick: (Boolean) -> Unit = {},
    ) : IconButton() {
        var isSelected by mutableStateOf(isSelected)
        override val onClick: () -> Unit = {
            this.isSelected = !this.isSelected
            onClick(this.isSelected)
        }
    }

    /** The notifications bell; a count above zero shows as a badge. */
    class NotificationsButton(
        val count: Int = 0,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    /** A filled text button in the bar, such as the profile header's deposit. */
    class FilledButton(
        val text: String,
        val backgroundColor: Color,
        val borderColor: Color,
        val contentColor: Color,
        override val onClick: () -> Unit = {},
    ) : IconButton()

    /** The sport tournament's balance; with useRebuy a tap opens the rebuy page. */
    class TournamentBalanceButton(val balance: Double, val useRebuy: Boolean, val onRebuyClick: () -> Unit = {}) : IconButton() {
        override val onClick: () -> Unit get() = onRebuyClick
    }

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        when (this) {
            is AuthButton -> TextButton(onClick = onClick, modifier = modifier) { Text(title) }
            is NotificationsButton ->
                BadgedIconButton(count, painterResource(R.drawable.ic_notification_outlined), modifier, onClick)
            is FilledButton -> Button(
                onClick = onClick,
                modifier = modifier,
                colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor),
                border = BorderStroke(1.dp, borderColor),
            ) { Text(text) }
            is TournamentBalanceButton -> TextButton(onClick = onClick, modifier = modifier, enabled = useRebuy) { Text("%.2f".format(balance)) }
            is BalanceButton -> TextButton(onClick = onClick, modifier = modifier) {
                // The player's balance as the app holds it (the balance worker's latest), in her currency.
                val balance by EntryPointAccessors.fromApplication(LocalContext.current.applicationContext, CurrencyStateProvider::class.java)
                    .currencyState.currency.collectAsState()
                Text(balance?.getDisplayText() ?: "...", color = textColor?.let { Color(it.toULong()) } ?: LocalContentColor.current)
            }
            else -> MaterialIconButton(onClick = onClick, modifier = modifier) {
                val (icon, tint) = when (this@IconButton) {
                    is NavigationButton -> icon.getIconResId() to iconTint
                    is LogoButton -> icon.getIconResId() to tintColor
                    is AccountButton -> R.drawable.ic_profile_filled to iconTint
                    is SearchButton -> R.drawable.ic_search to null
                    is CloseButton -> R.drawable.ic_close to null
                    is FilterButton -> R.drawable.ic_filter to null
                    is FavoriteButton -> (if (selected) icon.filled else icon.outlined) to tintColor
                    is FavoriteSwitcherButton -> (if (isSelected) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined) to null
                    else -> R.drawable.ic_back to null
                }
                // An active filter is drawn in the primary colour, so an applied filter shows.
                val activeFilter = this@IconButton is FilterButton && isActive
                Icon(
                    painter = painterResource(icon),
                    contentDescription = this@IconButton::class.simpleName,
                    tint = tint?.let { Color(it.toULong()) }
                        ?: if (activeFilter) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                )
            }
        }
    }
}
