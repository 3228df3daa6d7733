package com.selvetia.common.arch

import android.os.Bundle
import androidx.navigation.NavOptionsBuilder

/**
 * Equality of NavigateTo also compares the navOptions lambda, which is usually by identity.
 */
sealed interface NavigationEvent {
    /**
     * Navigation event
     * @param route the route to navigate to
     * @param navOptions the navigation options
     * @param args the arguments to pass to the destination
     */
    data class NavigateTo(
        val route: String?,
        val navOptions: NavOptionsBuilder.() -> Unit = {},
        val args: Bundle? = null,
    ) : NavigationEvent

    /**
     * Back event
     */
    data object Back : NavigationEvent
}
