/*
 * Wraps the more-menu sheet content in AppTheme, creating a new InitContentLambda each time this
 * wrapper composes.
 */
package com.selvetia.app.application.esport.activity

import androidx.compose.runtime.Composable
import com.selvetia.casino.routing.NavigationMenuRoute
import app.promo.AppTheme

class InitOuterLambda(
    private val activity: ESportActivity,
    private val menu: NavigationMenuRoute.MoreMenu?
) {
    @Composable
    fun RenderContent() = AppTheme {
        InitContentLambda(activity, menu).RenderContent()
    }
}
