package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnSelvaBexByTimeWidget(private val target: WidgetContent.SelvaBexByTime) : (WidgetContent) -> WidgetContent {
    /**
     * Ignores its input and always yields the captured SelvaBexByTime widget.
     */
    override fun invoke(it: WidgetContent): WidgetContent = target
}
