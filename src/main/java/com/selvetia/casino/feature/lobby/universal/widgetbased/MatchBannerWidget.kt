/*
 * Matches any widget whose id equals the captured banner's id, whatever the widget subtype.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent

class MatchBannerWidget(private val target: WidgetContent.Banner) : (WidgetContent) -> Boolean {
    override fun invoke(widget: WidgetContent): Boolean = widget.id == target.id
}
