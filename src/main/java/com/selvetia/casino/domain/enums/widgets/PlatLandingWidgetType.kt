/*
 * Pairs each landing widget kind with a fixed integer code, 0 through 9, without any code-to-entry
 * lookup.
 */
package com.selvetia.casino.domain.enums.widgets

enum class PlatLandingWidgetType(val type: Int) {
    None(0),
    SportTopMatchesWidget(1),
    JackpotWidget(2),
    FeaturedItems(3),
    SEOTextWidget(4),
    SportJackpotWidget(5),
    SportTopMatchesLiveAndPrematch(6),
    SportTopMatchesPrematch(7),
    SportTopMatchesLive(8),
    SportTopMatchesPrematchView2(9)
}
