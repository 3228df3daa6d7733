/*
 * Defines the communication screens' routes as singleton subclasses of MenuRoute, each holding a
 * route string and a translated title. The title is read from TranslationsPrefService once, when
 * its object is first used. findByRoute turns a navigation route string back into one of these
 * objects.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Routes of the in-app communication screens: inbox, conversation, composing and replying to messages.
 */
sealed class CommunicationRoute(
    override val route: String,
    override val title: String,
) : MenuRoute(route = route, title = title) {

    companion object {
        /**
         * Matches the string against three of the routes; null or any other string yields
         * InboxRoute.
         */
        fun findByRoute(route: String?): CommunicationRoute = when (route) {
            InboxRoute.route -> InboxRoute
            ConversationRoute.route -> ConversationRoute
            ComposeMessageRoute.route -> ComposeMessageRoute
            else -> InboxRoute
        }
    }

    /**
     * Reuses the profile menu's Messages route string, so that entry and the inbox resolve to the
     * same object.
     */
    data object InboxRoute : CommunicationRoute(
        route = ProfileMenuRoute.Messages.route,
        title = TranslationsPrefService.messages.messagesSection,
    )

    data object ConversationRoute : CommunicationRoute(
        route = "ConversationScreen",
        title = TranslationsPrefService.messages.messagesSection,
    )

    data object ComposeMessageRoute : CommunicationRoute(
        route = "ComposeMessageScreen",
        title = TranslationsPrefService.messages.composeButton,
    )

    data object ReplyMessageMessageRoute : CommunicationRoute(
        route = "ReplyMessageMessageRoute",
        title = TranslationsPrefService.messages.replyButton,
    )
}
