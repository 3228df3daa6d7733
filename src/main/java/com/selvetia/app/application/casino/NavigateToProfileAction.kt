package com.selvetia.app.application.casino

import kotlin.jvm.internal.AdaptedFunctionReference

private class NavigateToProfileAction(viewModel: NavigationViewModel) :
    () -> Unit,
    AdaptedFunctionReference(0, viewModel, NavigationViewModel::class.java, "navigateToProfile", "navigateToProfile(Landroid/os/Bundle;)V", 0) {
    /**
     * Arity 0 adapts a method that takes a Bundle, and invoke passes none, so the method's default
     * is used.
     */
    override fun invoke() {
        (receiver as NavigationViewModel).navigateToProfile()
    }
}
