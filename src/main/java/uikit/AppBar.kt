/*
 * Lays out a Material 3 top app bar whose navigation slot is always a back arrow. That arrow runs
 * navigation.onClick and is described by navigation.title. The title is cut to one line with an
 * ellipsis. The action row draws home first, then itemList, then the given actions in list order,
 * and Action picks an icon or a text button for each one by its subtype.
 */
package uikit

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import appbar.AppBarNavigation
import appbaractions.AppBarAction
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The top bar of the design system: a navigation button, the title, then the home and item list
 * buttons followed by the other actions.
 */
class AppBar internal constructor() {

    /**
     * The opt-in is needed because TopAppBar and its scroll behavior are experimental in Material
     * 3; a null scrollBehavior means the bar does not react to scrolling.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        modifier: Modifier,
        navigation: AppBarNavigation,
        title: String,
        home: AppBarAction,
        itemList: AppBarAction,
        actions: List<AppBarAction>,
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        TopAppBar(
            title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = navigation.onClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = navigation.title)
                }
            },
            actions = {
                Row {
                    Action(home)
                    Action(itemList)
                    actions.forEach { Action(it) }
                }
            },
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    private fun Action(action: AppBarAction) {
        // Balance draws a plain icon with no click handler, while Nav, Home and ItemList wrap
        // their icons in buttons that run action.onClick.
        when (action) {
            is AppBarAction.Balance -> Icon(
                Icons.Filled.AccountCircle,
                contentDescription = TranslationsPrefService.general.balance,
            )
            is AppBarAction.Nav -> IconButton(onClick = action.onClick) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
            is AppBarAction.TextButton -> TextButton(onClick = action.onClick) { Text(action.text) }
            is AppBarAction.Home -> IconButton(onClick = action.onClick) {
                // The description is the translated home label read from TranslationsPrefService.
                Icon(Icons.Filled.Home, contentDescription = TranslationsPrefService.general.home)
            }
            is AppBarAction.ItemList -> IconButton(onClick = action.onClick) {
                Icon(Icons.Filled.List, contentDescription = null)
            }
        }
    }
}
