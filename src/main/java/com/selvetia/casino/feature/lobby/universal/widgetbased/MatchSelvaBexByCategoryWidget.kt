/*
 * Matches any widget whose id equals the captured SelvaBexByCategory widget's id, regardless of
 * its subtype.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class MatchSelvaBexByCategoryWidget(private val target: WidgetContent.SelvaBexByCategory) : (WidgetContent) -> Boolean {
    override fun invoke(widget: WidgetContent): Boolean = widget.id == target.id
}
