/*
 * Matches any widget whose id equals the captured single game widget's id, whatever its subtype.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class MatchSingleGameWidget(private val target: WidgetContent.SingleGame) : (WidgetContent) -> Boolean {
    override fun invoke(widget: WidgetContent): Boolean = widget.id == target.id
}
