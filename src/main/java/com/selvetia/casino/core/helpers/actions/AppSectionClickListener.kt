package com.selvetia.casino.core.helpers.actions

import com.selvetia.casino.routing.MainNavRoute

/**
 * A screen that opens an app section when one of the navigation bar's main routes is clicked.
 */
interface AppSectionClickListener {
    fun onSectionClick(route: MainNavRoute)
}
