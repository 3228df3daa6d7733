package app.ui.card

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colours shared by the cards and chips. */
object CardColor {
    /** The thin border around a card or chip. */
    @Composable
    fun defaultBorderColor(): Color = MaterialTheme.colorScheme.outlineVariant

    /** The line between a tab group's tabs and its content. */
    @Composable
    fun dividerColor(): Color = MaterialTheme.colorScheme.surfaceContainer

    /** The Messenger icon's fill. */
    val messengerColor: Color = Color(0xFF0084FF)
}
