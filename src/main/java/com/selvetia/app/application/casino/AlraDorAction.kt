package com.selvetia.app.application.casino

import kotlin.jvm.internal.FunctionReferenceImpl

private class AlraDorAction(activity: NavigationActivity) :
    () -> Unit,
    FunctionReferenceImpl(0, activity, NavigationActivity::class.java, "openAlraDorScreen", "openAlraDorScreen()V", 0) {
    /**
     * The activity is held as the receiver, so it stays referenced while this action is reachable.
     */
    override fun invoke() {
        (receiver as NavigationActivity).openAlraDorScreen()
    }
}
