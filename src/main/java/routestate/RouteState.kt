package routestate

import com.selvetia.casino.routing.MainNavRoute

/** The main section the user is in: the one the host activity last shown set. Null before any. */
var currentMainRoute: MainNavRoute? = null
    private set

fun MainNavRoute.setAsCurrent() {
    currentMainRoute = this
}
