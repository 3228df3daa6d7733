package casino.feature.providers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.data.prefs.TranslationsPrefService
import jackpot.sectionHeader
import config.AppConfigHolder
import dimens.ListHorizontalPadding
import dimens.ListItemSpacing

/**
 * Composable карусель топ-5 провайдеров
 * 
 * Параметры:
 * @param data - список провайдеров для отображения
 * @param modifier - модификатор
 * @param title - заголовок секции (по умолчанию используется локализованная строка)
 * @param subtitle - подзаголовок секции
 * @param icon - иконка секции
 * @param onProviderClick - callback при клике на провайдера
 * @param onSeeAllClick - callback при клике на заголовок секции
 */
@Composable
fun HomeTopProviders(
    data: List<ProviderEntity>,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    icon: IconData? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onSeeAllClick: () -> Unit = {},
) {
    // An empty data list still shows the header above an empty row.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Only a null title falls back to the localized lobby string; an empty title is shown as
        // given.
        val finalTitle = title ?: TranslationsPrefService.lobby.top5Providers
        val imageVector = icon?.getIconDrawable()

        // The whole header is the click target for "see all"; with no icon, a null image is
        // passed.
        sectionHeader(
            title = finalTitle,
            icon = imageVector,
            onSeeAll = onSeeAllClick,
        )
        
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = ListHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(ListItemSpacing)
        ) {
            items(
                items = data
            ) { provider ->
                AppConfigHolder.components().provider.ProviderCard(
                    provider = provider,
                    modifier = Modifier,
                    isSelected = false,
                    showTitle = false,
                    onClick = onProviderClick
                )
            }
        }
    }
}
