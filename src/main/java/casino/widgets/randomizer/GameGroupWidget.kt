/*
 * Renders one section of games: a header, an optional subtitle line and then the game items,
 * arranged by the given section layout type. The header's count badge uses the caller's count or
 * falls back to the list size. Each item's toggles and clicks are passed on to the caller's
 * callbacks with the item id or the whole list.
 */
package casino.widgets.randomizer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import dimens.SectionHorizontalPadding as DefaultHorizontalPadding
import sizing.ItemSize
import app.home.layout.SectionContent
import app.home.layout.SectionType
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.data.configs.BuildConfigApp
import jackpot.GameItem
import jackpot.sectionHeader

/**
 * Both toggle callbacks are nullable and are skipped when null. Only onGameItemClick must be
 * supplied.
 */
@Composable
fun GameGroupWidget(
    data: List<BaseGameEntity>,
    widgetLayoutType: SectionType,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    title: String? = null,
    icon: IconData? = null,
    subtitle: String? = null,
    isExpanded: Boolean = false,
    showSeeAll: Boolean = true,
    isDynamicCasino: Boolean = BuildConfigApp.hasDynamicCasino,
    count: Int? = null,
    badge: BadgeEntity? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = DefaultHorizontalPadding),
    onIdChanged: ((id: Any, isFavorite: Boolean) -> Unit)? = null,
    onIdSelected: ((id: Any, isSelected: Boolean) -> Unit)? = null,
    onSeeAllClick: () -> Unit = {},
    onGameItemClick: (entity: BaseGameEntity, list: List<BaseGameEntity>) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Badge count example: with count null and 12 games it shows 12, and with count 40 it
        // shows 40 whatever the list size. The count badge is shown only when isDynamicCasino is
        // true, which by default comes from the build config.
        sectionHeader(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            icon = icon?.getIconDrawable(),
            labelBadgeEntity = badge,
            showSeeAll = showSeeAll,
            labelBadgeCount = count ?: data.size,
            showCountBadge = isDynamicCasino,
            onSeeAll = onSeeAllClick
        )
        // The subtitle row appears only for a non-null subtitle and uses the default horizontal
        // padding, not contentPadding.
        subtitle?.let {
            Text(it, Modifier.padding(horizontal = DefaultHorizontalPadding), style = MaterialTheme.typography.bodySmall)
        }
        // Items at ItemSize.Small get no buttons. Every item receives the same isFavorite flag as
        // isLiked. The first toggle reports to onIdSelected and the second to onIdChanged. A click
        // passes the full data list along with the tapped entity.
        SectionContent(
            modifier = Modifier.fillMaxWidth(),
            data = data,
            isExpanded = isExpanded,
            widgetLayoutType = widgetLayoutType,
            contentPadding = contentPadding,
            content = { item, orientation, size ->
                val isSmall = size == ItemSize.Small
                GameItem(
                    data = item,
                    isLiked = isFavorite,
                    type = orientation,
                    withButtons = !isSmall,
                    modifier = Modifier.fillMaxSize(),
                    onFirstToggle = { isFavorite ->
                        onIdSelected?.invoke(item.id, isFavorite)
                    },
                    onSecondToggle = { isSelect ->
                        onIdChanged?.invoke(item.id, isSelect)
                    },
                    onEntityClick = { entity ->
                        onGameItemClick(entity, data)
                    }
                )
            }
        )
    }
}
