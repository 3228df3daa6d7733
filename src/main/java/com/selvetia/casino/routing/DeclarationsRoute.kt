/*
 * Defines the declaration screens' routes and maps route strings back to them, falling back to the
 * list.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * title defaults to an empty string, but both objects below pass a translated title.
 */
sealed class DeclarationsRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route, title) {

    companion object {
        fun findByRoute(route: String?): DeclarationsRoute =
            when (route) {
                DeclarationsListRoute.route -> DeclarationsListRoute
                SubmitDeclarationsRoute.route -> SubmitDeclarationsRoute
                else -> DeclarationsListRoute
            }
    }

    data object DeclarationsListRoute : DeclarationsRoute(
        route = ProfileMenuRoute.Declarations.route,
        title = TranslationsPrefService.cashier.declaration
    )

    /**
     * Its route string differs from the object's name, so match it by this value.
     */
    data object SubmitDeclarationsRoute : DeclarationsRoute(
        route = "DeclarationDetailsRoute",
        title = TranslationsPrefService.cashier.declaration
    )
}
