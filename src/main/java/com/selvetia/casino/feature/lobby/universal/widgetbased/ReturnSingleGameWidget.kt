/*
 * Mapping function that ignores the widget it receives and always returns the captured SingleGame
 * widget.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnSingleGameWidget(private val target: WidgetContent.SingleGame) : (WidgetContent) -> WidgetContent {
    override fun invoke(it: WidgetContent): WidgetContent = target
}
