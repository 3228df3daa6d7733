/*
 * Matches any widget whose id equals the captured SelvaBexByTime widget's id, regardless of its
 * subtype.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class MatchSelvaBexByTimeWidget(private val target: WidgetContent.SelvaBexByTime) : (WidgetContent) -> Boolean {
    override fun invoke(widget: WidgetContent): Boolean = widget.id == target.id
}
