/*
 * Builds a nested navigation host of four messaging pages under one header whose title follows the
 * current route. The inbox page creates a ConversationViewModel scoped to its back stack entry,
 * and the conversation, reply and compose pages get that same instance through inboxModel, so they
 * share one state. The message tapped in the inbox is kept in a remembered variable above the
 * host, where the conversation and reply pages read it. Back first tries to pop the inner stack
 * and calls onBack only when that pop reports nothing popped.
 */
package app.conversation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import auth.header.Header
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.message.ConversationViewModel
import com.selvetia.casino.routing.CommunicationRoute
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.horizontalPadding
import themeconfig.ThemeConfig

/**
 * The messages host (the profile's Messages route): the inbox with its unread count, a message's
 * conversation with its reply, and a new message, on CommunicationRoute's routes, all with the
 * inbox's view model. onClick takes the route that a link in a message opens.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun communicationsScreen(onClick: (String) -> Unit, onBack: () -> Unit) {
    val navController = rememberNavController()
    // Observed as state so the header title recomposes after each navigation.
    val entry by navController.currentBackStackEntryAsState()
    // Held above the NavHost so it outlives page changes; it is null until a message is tapped.
    var opened by remember { mutableStateOf<MessageItemEntity?>(null) }
    // The system back and the header's back both use this one handler, so they behave alike.
    val back = { if (!navController.popBackStack()) onBack() }
    BackHandler(onBack = back)
    Column(Modifier.fillMaxSize()) {
        // Before the host attaches its first destination, entry is null and findByRoute receives
        // null.
        Header(onBack = back, title = CommunicationRoute.findByRoute(entry?.destination?.route).title)
        NavHost(navController, CommunicationRoute.InboxRoute.route, Modifier.weight(1f)) {
            composable(CommunicationRoute.InboxRoute.route) {
                // Owned by the inbox entry; the other pages reach this same instance through
                // inboxModel.
                val model: ConversationViewModel = hiltViewModel()
                val state by model.uiState.collectAsState()
                val messages = model.inbox.collectAsLazyPagingItems()
                // The indicator shows while the paging refresh is loading, and a pull reloads the
                // paged inbox.
                val refreshState = rememberPullRefreshState(messages.loadState.refresh == LoadState.Loading, { messages.refresh() })
                // Keyed on Unit, so the count reloads each time this page enters composition, for
                // example on coming back from a conversation.
                LaunchedEffect(Unit) { model.loadUnreadCount() }
                Column(Modifier.fillMaxSize()) {
                    Row(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
                        Text("${TranslationsPrefService.messages.unreadKey} ${state.unreadMessageCount}", Modifier.weight(1f))
                        if (state.canComposeMessage) {
                            TextButton(onClick = { navController.navigate(CommunicationRoute.ComposeMessageRoute.route) }) {
                                Text(TranslationsPrefService.messages.composeButton)
                            }
                        }
                    }
                    // A tap marks an unread message read, stores it in opened and only then
                    // navigates, so the conversation page finds it set.
                    InboxScreen(
                        messages = messages,
                        refreshState = refreshState,
                        modifier = Modifier.weight(1f),
                        onDelete = { model.delete(it) },
                        onMarkRead = { model.markRead(it) },
                        onClick = {
                            if (it.isUnread) model.markRead(it)
                            opened = it
                            navController.navigate(CommunicationRoute.ConversationRoute.route)
                        },
                        onRefresh = { messages.refresh() },
                    )
                }
            }
            // The page draws nothing while opened is null.
            composable(CommunicationRoute.ConversationRoute.route) { entry ->
                val message = opened ?: return@composable
                val model: ConversationViewModel = inboxModel(navController, entry)
                val state by model.uiState.collectAsState()
                // A reply sent from here shows in the conversation.
                LaunchedEffect(state.createdMessage) { if (state.createdMessage != null) model.loadMessageDetails(message) }
                Column(Modifier.fillMaxSize()) {
                    // Link taps go to onClick and are answered with NavigateAction.Nothing.
                    ConversationScreen(message, Modifier.weight(1f), model, onUrlClick = { url -> onClick(url); NavigateAction.Nothing })
                    // The reply button appears only for messages that allow an answer.
                    if (message.canAnswer) {
                        ThemeConfig.current().buttons().PrimaryButton(
                            TranslationsPrefService.messages.replyButton,
                            Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
                            true,
                            null,
                        ) { navController.navigate(CommunicationRoute.ReplyMessageMessageRoute.route) }
                    }
                }
            }
            // Reads opened directly, so it may pass null; once sent, the callback pops back to the
            // conversation, whose effect keyed on createdMessage reloads the details.
            composable(CommunicationRoute.ReplyMessageMessageRoute.route) { entry ->
                val model: ConversationViewModel = inboxModel(navController, entry)
                ReplyMessageScreen(entity = opened) { subject, text, parentId ->
                    model.send(subject, text, parentId) { navController.popBackStack() }
                }
            }
            // Sends without a parent id, then pops back to the inbox.
            composable(CommunicationRoute.ComposeMessageRoute.route) { entry ->
                val model: ConversationViewModel = inboxModel(navController, entry)
                ComposeMessageScreen { subject, text -> model.send(subject, text) { navController.popBackStack() } }
            }
        }
    }
}

/** The inbox's view model, which the pages above it share. */
@Composable
private fun inboxModel(navController: NavHostController, entry: NavBackStackEntry): ConversationViewModel {
    // getBackStackEntry throws if no inbox entry is on the stack; the inbox is the start
    // destination, so the pages above it find it there.
    val inbox = remember(entry) { navController.getBackStackEntry(CommunicationRoute.InboxRoute.route) }
    // Using the inbox entry as owner returns the instance the inbox page created rather than a new
    // one per page.
    return hiltViewModel(inbox)
}
