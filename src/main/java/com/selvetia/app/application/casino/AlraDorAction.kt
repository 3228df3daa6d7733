package com.selvetia.app.application.casino

internal class AlraDorAction(private val activity: NavigationActivity) : () -> Unit {
    /**
     * The activity is held here, so it stays referenced while this action is reachable.
     */
    override fun invoke() {
        activity.openAlraDorScreen()
    }
}
