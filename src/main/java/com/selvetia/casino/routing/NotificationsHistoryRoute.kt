/*
 * Names the two push notification history screens, the list and the details, as menu routes under
 * one translated title, and maps a route string back to one of them, falling back to the list.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class NotificationsHistoryRoute private constructor(override val route: String, override val title: String) : MenuRoute(
    route = route,
    title = title,
) {
    data object NotificationHistoryListScreen : NotificationsHistoryRoute(
        route = "NotificationHistoryListScreen",
        title = TranslationsPrefService.account.pushNotifications
    )

    data object NotificationHistoryDetailsScreen : NotificationsHistoryRoute(
        route = "NotificationHistoryDetailsScreen",
        title = TranslationsPrefService.account.pushNotifications
    )

    companion object {
        fun values(): Set<NotificationsHistoryRoute> {
            return setOf(
                NotificationHistoryListScreen,
                NotificationHistoryDetailsScreen
            )
        }

        /**
         * Matching is exact and case-sensitive; null, an empty string or any other unknown route
         * gives the list screen.
         */
        fun findByRoute(route: String?): NotificationsHistoryRoute {
            return values().find { it.route == route } ?: NotificationHistoryListScreen
        }

    }
}
