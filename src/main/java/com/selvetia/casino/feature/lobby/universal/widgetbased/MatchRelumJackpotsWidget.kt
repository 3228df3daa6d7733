/*
 * Matches any widget whose id equals the captured RelumJackpots widget's id, regardless of
 * subtype.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class MatchRelumJackpotsWidget(private val target: WidgetContent.RelumJackpots) : (WidgetContent) -> Boolean {
    override fun invoke(widget: WidgetContent): Boolean = widget.id == target.id
}
