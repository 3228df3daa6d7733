/*
 * Mapping function that ignores the widget it receives and always returns the captured
 * RelumJackpots widget.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnRelumJackpotsWidget(private val target: WidgetContent.RelumJackpots) : (WidgetContent) -> WidgetContent {
    override fun invoke(it: WidgetContent): WidgetContent = target
}
