/*
 * Each screen is a data object with a fixed route string passed to BaseRoute. Because the class is
 * sealed, a when over AuthRoute is exhaustive. No string has a {placeholder}, so isRoute matches
 * each one only as written, give or take a trailing slash or a query part.
 */
package com.selvetia.casino.routing

/**
 * Routes of the sign-in, registration and password-recovery nav graphs.
 */
sealed class AuthRoute(override val route: String) : BaseRoute(route) {

    data object LoginRoute : AuthRoute("Login")

    data object RegistrationRoute : AuthRoute("Registration")

    data object FastRegistrationRoute : AuthRoute("FastRegistration")

    data object OneClickRegistrationRoute : AuthRoute("OneClickRegistration")

    data object VerifyAccountRoute : AuthRoute("VerifyAccount")

    data object DepositRoute : AuthRoute("Deposit")

    data object ForgotPasswordRoute : AuthRoute("ForgotPassword")

    data object NewPasswordRoute : AuthRoute("NewPassword")
}
