package com.selvetia.app.utils

import com.selvetia.app.base.view.widgets.ComposeBottomNavigationView

object BetBadgeHelper {

    /**
     * Updates the bet badge count on the bottom navigation.
     * - Leaves the badge unchanged if null
     * - Shows the count if between 1-999
     * - Shows "99+" if more than 999
     * - Hides badge if 0 or less
     */
    @JvmStatic
    fun setBetBadgeCount(count: Int?, bottomNavigation: ComposeBottomNavigationView) {
        if (count == null) return
        when {
            count <= 0 -> bottomNavigation.setActiveBetBadgeCount(null)
            // 999 is the threshold while the label reads "99+": 999 shows "999", 1000 shows "99+".
            count > 999 -> bottomNavigation.setActiveBetBadgeCount("99+")
            else -> bottomNavigation.setActiveBetBadgeCount(count.toString())
        }
    }
}
