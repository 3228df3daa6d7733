package app.navbar2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.util4.urlDecode
import com.selvetia.casino.routing.NavigationMenuRoute

/** True if [segment] is a `{name}` path placeholder (not a literal). */
private fun isPlaceholderSegment(segment: String): Boolean =
    segment.length >= 2 && segment.first() == '{' && segment.last() == '}'

/**
 * Splits "routePath?query" into path segments and query map.
 * Path: trim leading/trailing "/", split by "/", drop blank segments.
 * Query: "key=value&key2=value2" -> map; keys and values raw, parts without a key are dropped.
 */
private fun parseRouteTemplate(route: String): Pair<List<String>, Map<String, String>> {
    val parts = route.split('?', limit = 2)
    val (pathPart, queryPart) = parts[0] to parts.getOrNull(1)
    val segments = pathPart.trim('/').split('/').filter { it.isNotBlank() }
    val queryMap = queryPart
        ?.split('&')
        ?.mapNotNull { part ->
            val idx = part.indexOf('=')
            if (idx <= 0) null else part.substring(0, idx) to part.substring(idx + 1)
        }
        ?.toMap()
        .orEmpty()
    return segments to queryMap
}

/**
 * Returns true if [routeTemplate] matches [currentRoute] with [arguments].
 * A `{_wild_}` segment in [currentRoute] matches any segment. A `{name}` segment in
 * [currentRoute] matches when [arguments] has no value for it or the value equals the
 * decoded segment of [routeTemplate]. Each query value of [currentRoute] must equal the
 * lowercased value of [routeTemplate] for that key, unless it is empty, wildcard or a
 * placeholder (a placeholder is checked against [arguments]).
 */
private fun matchesRoute(
    routeTemplate: String,
    currentRoute: String,
    arguments: Bundle?,
): Boolean {
    val (templateSegments, templateQuery) = parseRouteTemplate(routeTemplate)
    val (currentSegments, currentQuery) = parseRouteTemplate(currentRoute)
    val currentList = currentSegments.map { seg -> if (seg.isEmpty()) "{_wild_}" else seg }
    if (templateSegments.size != currentList.size) return false
    for (i in currentList.indices) {
        val segCurrent = currentList[i]
        val segTemplate = templateSegments[i]
        if (segCurrent == "{_wild_}") continue
        if (isPlaceholderSegment(segCurrent)) {
            val argName = segCurrent.substring(1, segCurrent.length - 1)
            val currentValue = arguments?.get(argName)?.toString()
            if (currentValue != null && currentValue != segTemplate.urlDecode()) return false
            continue
        }
        if (segCurrent != segTemplate) return false
    }
    // Query params of the current route are compared with the template's lowercased values
    for ((queryKey, queryValue) in currentQuery) {
        val templateValue = templateQuery[queryKey]?.lowercase()
        when {
            queryValue == "" || queryValue == "{_wild_}" -> { /* no value constraint */ }
            isPlaceholderSegment(queryValue) -> {
                val argName = queryValue.substring(1, queryValue.length - 1)
                val argValue = arguments?.get(argName)?.toString()
                if (argValue != null && templateValue != null && argValue != templateValue) return false
            }
            templateValue != queryValue -> return false
        }
    }
    return true
}

@Composable
fun NavController.rememberSelectedMenu(
    bottomNavMenu: List<NavigationMenuRoute>,
    defaultSelectedMenu: NavigationMenuRoute,
    route: NavigationMenuRoute? = null
): State<NavigationMenuRoute> {
    val backStackEntry by currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route ?: ""
    val currentArguments = backStackEntry?.arguments

    val currentSelectedMenu = remember(
        currentRoute,
        currentArguments,
        bottomNavMenu,
        defaultSelectedMenu
    ) {
        bottomNavMenu.firstOrNull { menu ->
            matchesRoute(
                routeTemplate = menu.route,
                currentRoute = currentRoute,
                arguments = currentArguments
            )
        } ?: defaultSelectedMenu
    }

    return rememberUpdatedState(route ?: currentSelectedMenu)
}
