package app.lobby.providergames

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.LobbyType
import app.home.layout.SectionType
import app.home.widgets.WidgetContent
import banners.horizontalBanner
import jackpot.sectionHeader
import stories.row.StoriesRow

@Composable
internal fun CULobbyBannerComponent(
    widget: WidgetContent.Banner,
    modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The header shows only when enabled; its subtitle carries the icon URL only if icons are
        // on.
        if (widget.isWidgetHeadlineOn) {
            sectionHeader(
                headline = widget.headlineTranslation,
                subtitle = if (widget.isIconOn) widget.iconImageUrl else null,
                onSeeAllClick = onSeeAllClick
            )
        }

        // The Story layout ignores widget.data and loads by webpage id; a null id becomes 0.
        if (widget.widgetLayoutType == SectionType.Story) {
            StoriesRow(
                lobbyType = LobbyType.Main,
                modifier = Modifier.fillMaxWidth(),
                webpageId = widget.webPageId.orZeroLong(),
                headline = widget.headlineTranslation
            )
        } else {
            // With no banner data, nothing renders below the header.
            widget.data?.let {
                horizontalBanner(
                    data = it,
                    sectionType = widget.widgetLayoutType,
                    modifier = Modifier.fillMaxWidth(),
                    headline = widget.headlineTranslation,
                    icon = widget.icon,
                    onBannerClick = { },
                )
            }
        }
    }
}

private fun Long?.orZeroLong() = this ?: 0L
