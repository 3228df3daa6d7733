/*
 * Mapping function that ignores the widget it receives and always returns the captured Providers
 * widget.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnProvidersWidget(private val target: WidgetContent.Providers) : (WidgetContent) -> WidgetContent {
    override fun invoke(it: WidgetContent): WidgetContent = target
}
