/*
 * Groups the app's shared Compose pieces under one object, so screens reach them through a single
 * entry point. Each nested object holds one component's composables, and the properties at the top
 * point at those same objects. The top bar merges its explicit arguments with an optional
 * AppBarConfig. The category tabs clamp the selected index before drawing. Provider tiles and
 * top-winner rows load their images asynchronously through Coil.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.IconButton
import appbar.AppBarConfig
import coil.compose.AsyncImage
import info.InfoScreen
import info.SupportInfoScreen
import app.lobbies.LobbyModule
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import arrangement.GameArrangement
import androidx.compose.ui.graphics.Color

/**
 * The shared UI components the screens draw their bars and buttons with. Reached as
 * `appComponents`, `appComponents()` or `AppComponents.get()`.
 */
object AppComponents {
    /**
     * These properties are the nested objects themselves, so appComponents.topBar and
     * AppComponents.TopBar are the same instance.
     */
    val topBar = TopBar
    val categoryTabs = CategoryTabs
    val primaryButton = PrimaryButton
    val provider = Provider
    val selvaBex = SelvaBex
    val tabColors = TabColors

    /**
     * get() and invoke() both return this same singleton; they differ only in call syntax.
     */
    fun get(): AppComponents = this

    operator fun invoke(): AppComponents = this

    /** The contacts screen of the info sheet: the template store's support content. */
    fun infoScreen(): InfoScreen = SupportInfoScreen(LobbyModule.instance.store.supportContent)

    /** The top app bar: navigation item, logo and title, then the action items. */
    object TopBar {
        // The opt-ins cover the Material3 TopAppBar and combinedClickable, which the logo's long
        // press needs.
        @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
        @Composable
        fun Content(
            modifier: Modifier,
            config: AppBarConfig?,
            title: String?,
            navigationItem: IconButton?,
            logoItem: IconButton?,
            actions: List<IconButton>,
            scrollBehavior: TopAppBarScrollBehavior?,
        ) {
            // The filter button is added from config only when onFilterClick is set, is not
            // AppBarConfig.NoAction (compared by identity), and the actions list holds no
            // FilterButton yet. It is drawn before the caller's actions and shows
            // config.hasActiveFilters.
            TopAppBar(
                modifier = modifier,
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Without a logo item the title row holds only the text.
                        logoItem?.let { logo ->
                            // A long press on the logo is the bar's own gesture, a tap the logo's.
                            Row(
                                Modifier.combinedClickable(
                                    onClick = logo.onClick,
                                    onLongClick = config?.onLogoLongPress,
                                ),
                            ) { logo.Content() }
                        }
                        (title ?: config?.title)?.let {
                            // An explicit title wins over config.title, and with neither no text
                            // is drawn; the text is kept to one ellipsized line.
                            Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                },
                navigationIcon = { navigationItem?.Content() },
                actions = {
                    config?.onFilterClick?.takeIf { it !== AppBarConfig.NoAction && actions.none { a -> a is IconButton.FilterButton } }
                        ?.let { IconButton.FilterButton(config.hasActiveFilters, it).Content() }
                    actions.forEach { it.Content() }
                },
                scrollBehavior = scrollBehavior,
            )
        }
    }

    /** The lobby's category tabs; a click hands on the category, the caller moves the selection. */
    object CategoryTabs {
        @Composable
        fun Content(
            categories: List<CategoryEntity>,
            modifier: Modifier,
            showIcons: Boolean,
            selectedIndex: Int,
            isScrollable: Boolean,
            onClick: (CategoryEntity) -> Unit,
        ) {
            // Keeps the index within the tab range. With an empty list, size - 1 is -1 and is
            // raised to 0, so the range is 0..0. Example: 5 tabs and selectedIndex 7 give 4.
            val selected = selectedIndex.coerceIn(0, (categories.size - 1).coerceAtLeast(0))
            // Built once as a composable lambda, so both row kinds below draw the same tabs.
            val tabs = @Composable {
                categories.forEachIndexed { index, category ->
                    Tab(
                        selected = index == selected,
                        onClick = { onClick(category) },
                        text = { Text(category.name ?: category.defaultName.orEmpty(), maxLines = 1) },
                        icon = if (showIcons && category.isIconOn) {
                            { Icon(painterResource(category.iconData.getIconResId()), null) }
                        } else {
                            // No icon slot when icons are off or the category has isIconOn false,
                            // so the tab shows text only.
                            null
                        },
                    )
                }
            }
            // The scrollable row lets many tabs extend past the screen; the fixed TabRow gives
            // every tab an equal share of the width.
            if (isScrollable) {
                ScrollableTabRow(selectedTabIndex = selected, modifier = modifier, edgePadding = 8.dp) { tabs() }
            } else {
                TabRow(selectedTabIndex = selected, modifier = modifier) { tabs() }
            }
        }
    }

    /** The main call-to-action button; the icon, when given, stands before the text. */
    object PrimaryButton {
        @Composable
        fun Content(
            text: String,
            modifier: Modifier,
            enabled: Boolean,
            icon: Int?,
            onClick: () -> Unit,
        ) {
            Button(onClick = onClick, modifier = modifier, enabled = enabled) {
                // icon is a drawable resource id; null draws the text alone.
                icon?.let { Icon(painterResource(it), null, Modifier.padding(end = 8.dp)) }
                Text(text)
            }
        }
    }

    /** A game provider's tile: its logo and, when showTitle, its name; selected draws it outlined. */
    object Provider {
        @Composable
        fun ProviderCard(
            provider: ProviderEntity,
            modifier: Modifier,
            isSelected: Boolean,
            showTitle: Boolean,
            onClick: (ProviderEntity) -> Unit,
        ) {
            Card(
                modifier = modifier.clickable { onClick(provider) },
                border = if (isSelected) androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AsyncImage(
                        model = provider.imagePngUrl ?: provider.image,
                        contentDescription = provider.name,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1.6f).padding(8.dp),
                    )
                    if (showTitle) {
                        Text(
                            provider.name ?: provider.defaultName.orEmpty(),
                            modifier = Modifier.padding(bottom = 8.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    /**
     * The top winners: each game's cover, name and the winner's id, amount and date. HORIZONTAL
     * lays them in a row, every other arrangement in a column.
     */
    object SelvaBex {
        @Composable
        fun SelvaBexList(
            items: List<TopWinningGameEntity>,
            modifier: Modifier,
            onItemClick: (TopWinningGameEntity) -> Unit,
            orientation: GameArrangement,
        ) {
            // The same 8dp gap in either direction.
            val arrangement = Arrangement.spacedBy(8.dp)
            if (orientation == GameArrangement.HORIZONTAL) {
                // Both lists are lazy, so only the items in view are composed.
                LazyRow(modifier = modifier, horizontalArrangement = arrangement) {
                    items(items) { WinnerItem(it, onItemClick) }
                }
            } else {
                LazyColumn(modifier = modifier, verticalArrangement = arrangement) {
                    items(items) { WinnerItem(it, onItemClick) }
                }
            }
        }

        @Composable
        private fun WinnerItem(item: TopWinningGameEntity, onItemClick: (TopWinningGameEntity) -> Unit) {
            Row(
                modifier = Modifier.clickable { onItemClick(item) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = item.gameCoverImageUrl,
                    contentDescription = item.gameName,
                    modifier = Modifier.size(56.dp),
                )
                Column(Modifier.padding(start = 8.dp)) {
                    Text(item.gameName.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(
                        listOfNotNull(item.winnerId, item.winningAmount, item.winningDate).joinToString("  "),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /** The colours of a selected and an unselected tab. */
    object TabColors {
        @Composable
        fun selectedColor(): Color = MaterialTheme.colorScheme.primary

        @Composable
        fun unselectedColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
    }
}

/**
 * Property form of the singleton, for callers that write appComponents without parentheses.
 */
val appComponents: AppComponents get() = AppComponents
