/*
 * Draws a providers section for a home widget: an optional header, then a horizontally scrolling
 * row of provider tiles. Flags on the widget decide whether the header and its icon appear. Click
 * events are not handled here; they go back to the caller through onSeeAllClick and
 * onProviderClick.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import app.util4.intOrZero
import jackpot.sectionHeader
import templates.provider.TemplateCUBasedOnWidgetProvider
import app.promo.AppColors
import app.home.widgets.WidgetContent

@Composable
fun renderProvidersWidget(
    widget: WidgetContent.Providers,
    modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit,
    onProviderClick: (ProviderEntity) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the headline flag is off, the whole header and its see-all action are skipped, so
        // onSeeAllClick can never fire.
        if (widget.isWidgetHeadlineOn) {
            // The icon is passed only when isIconOn is true; otherwise null is sent even if an
            // icon URL exists. The badge count goes through intOrZero and is shown only when
            // showGameCount is set.
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                labelBadgeCount = widget.gameCount.intOrZero(),
                showCountBadge = widget.showGameCount,
                onSeeAll = onSeeAllClick
            )
        }

        val items = widget.contents
        // A null or empty contents list draws no row at all, which leaves only the header, or
        // nothing.
        if (!items.isNullOrEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppColors.itemSpacing),
                contentPadding = PaddingValues(horizontal = AppColors.horizontalPadding()),
                horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
            ) {
                // Each item is drawn as the CU widget template's provider tile.
                items(items) { item ->
                    TemplateCUBasedOnWidgetProvider().Render(
                        data = item,
                        modifier = Modifier,
                        isCuStyle = true,
                        showCount = widget.showGameCount,
                        onProviderClick = onProviderClick
                    )
                }
            }
        }
    }
}
