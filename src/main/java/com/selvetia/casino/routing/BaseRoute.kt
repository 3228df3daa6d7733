package com.selvetia.casino.routing

/**
 * Base class of every navigation route: the route string that the nav graph registers.
 */
abstract class BaseRoute(open val route: String)
