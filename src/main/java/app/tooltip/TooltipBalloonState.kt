/*
 * Pairs the tooltip's content parameters with its popup position provider.
 */
package app.tooltip

import androidx.compose.ui.window.PopupPositionProvider

data class TooltipBalloonState(
    val params: TooltipParams,
    val positionProvider: PopupPositionProvider,
)
