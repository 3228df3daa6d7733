package com.selvetia.casino.routing

import java.net.URLDecoder

/**
 * Base class of every navigation route: the route string that the nav graph registers.
 */
abstract class BaseRoute(open val route: String) {

    /**
     * True when [currentRoute] is [pattern] with its {name} placeholders filled in, e.g.
     * "cuStandardLobby/main" for "cuStandardLobby/{lobbyUniqueName}". A query part is ignored.
     */
    fun isRoute(currentRoute: String, pattern: String): Boolean =
        routeRegex(pattern).matches(currentRoute.substringBefore('?'))

    /**
     * The URL-decoded values of [currentRoute] by their placeholder names in [pattern], plus its
     * query parameters; empty when the route does not match.
     */
    fun getArgs(currentRoute: String, pattern: String): Map<String, String> {
        val values = routeRegex(pattern).matchEntire(currentRoute.substringBefore('?'))
            ?.groupValues?.drop(1) ?: return emptyMap()
        val names = PLACEHOLDER.findAll(pattern.substringBefore('?')).map { it.groupValues[1] }.toList()
        val query = currentRoute.substringAfter('?', "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        return (query + names.zip(values)).mapValues { URLDecoder.decode(it.value, "UTF-8") }
    }

    private fun routeRegex(pattern: String): Regex = Regex(
        PLACEHOLDER.split(pattern.substringBefore('?').trimEnd('/'))
            .joinToString("([^/]*)") { Regex.escape(it) } + "/?"
    )

    private companion object {
        val PLACEHOLDER = Regex("\\{([^}]+)\\}")
    }
}
