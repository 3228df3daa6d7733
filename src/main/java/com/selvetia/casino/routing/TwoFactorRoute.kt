/*
 * Two-factor generate and verify routes that extend BaseRoute with keys only and carry no titles.
 */
package com.selvetia.casino.routing

sealed class TwoFactorRoute(route: String) : BaseRoute(route = route) {
    data object TwoFactorGenerateRoute : TwoFactorRoute(route = "twoFactorGenerateRoute")
    data object TwoFactorVerifyRoute : TwoFactorRoute(route = "twoFactorVerifyRoute")
}
