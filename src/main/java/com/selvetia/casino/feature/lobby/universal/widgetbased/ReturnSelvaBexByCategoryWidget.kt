package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnSelvaBexByCategoryWidget(private val target: WidgetContent.SelvaBexByCategory) : (WidgetContent) -> WidgetContent {
    /**
     * Ignores its input and always yields the captured SelvaBexByCategory widget.
     */
    override fun invoke(it: WidgetContent): WidgetContent = target
}
