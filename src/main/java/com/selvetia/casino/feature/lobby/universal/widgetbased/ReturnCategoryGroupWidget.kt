/*
 * Mapping function that ignores the widget it receives and always returns the captured
 * CategoryGroup widget.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class ReturnCategoryGroupWidget(private val target: WidgetContent.CategoryGroup) : (WidgetContent) -> WidgetContent {
    override fun invoke(it: WidgetContent): WidgetContent = target
}
