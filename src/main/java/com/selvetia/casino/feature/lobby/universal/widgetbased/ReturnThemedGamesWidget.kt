/*
 * Mapping function that ignores the widget it receives and always returns the captured ThemedGames
 * widget.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnThemedGamesWidget(private val target: WidgetContent.ThemedGames) : (WidgetContent) -> WidgetContent {
    override fun invoke(it: WidgetContent): WidgetContent = target
}
