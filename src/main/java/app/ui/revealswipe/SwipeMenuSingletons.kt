/*
 * Holds four no-op RowScope composable lambdas for the swipe menu's empty slots.
 */
package app.ui.revealswipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty slot contents used by the swipe menu.
object SwipeMenuSingletons {
    /**
     * Each object val is created once, so every use gets the same instance.
     */
    val swipeMenuLambda1: @Composable RowScope.() -> Unit = {}

    val swipeMenuLambda2: @Composable RowScope.() -> Unit = {}

    val swipeMenuLambda3: @Composable RowScope.() -> Unit = {}

    val swipeMenuLambda4: @Composable RowScope.() -> Unit = {}
}
