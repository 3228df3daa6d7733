/*
 * Renders a lobby banner widget as a full-width column: an optional section header, then either a
 * stories row or a horizontal banner strip, chosen by the widget's layout type.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.LobbyType
import app.home.layout.SectionType
import app.home.widgets.WidgetContent
import banners.HorizontalBanner
import casino.banners.BannerEntity
import jackpot.sectionHeader
import stories.row.StoriesRow

@Composable
internal fun CULobbyBannerComponent(
    widget: WidgetContent.Banner,
    modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The header shows only when the headline flag is on, and it gets an icon only when the
        // icon flag is also on; otherwise it gets null.
        if (widget.isWidgetHeadlineOn) {
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                onSeeAll = onSeeAllClick
            )
        }

        // The Story layout ignores widget.data and loads by page id instead.
        if (widget.widgetLayoutType == SectionType.Story) {
            StoriesRow(
                lobbyType = LobbyType.Main,
                modifier = Modifier.fillMaxWidth(),
                sectionId = widget.webPageId.orZeroLong(),
                sectionName = widget.headlineTranslation.orEmpty()
            )
        } else {
            // Null data renders nothing below the header, and any items that are not BannerEntity
            // are dropped.
            widget.data?.let {
                HorizontalBanner(
                    banners = it.filterIsInstance<BannerEntity>(),
                    widgetLayoutType = widget.widgetLayoutType,
                    modifier = Modifier.fillMaxWidth(),
                    title = widget.headlineTranslation,
                    titleIcon = widget.icon,
                    onClick = { },
                )
            }
        }
    }
}

/**
 * A missing id becomes 0L, so null gives 0 and 42 stays 42.
 */
private fun Long?.orZeroLong() = this ?: 0L
