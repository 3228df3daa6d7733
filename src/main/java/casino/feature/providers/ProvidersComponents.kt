package casino.feature.providers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import dimens.ListHorizontalPadding
import dimens.ListItemSpacing
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import unnamed.CountChip

/**
 * Composable чип провайдера для отображения в списке провайдеров
 * 
 * @param data - данные провайдера
 * @param isChecked - флаг, определяющий, выбран ли чип
 * @param modifier - модификатор
 * @param onChipClick - callback при клике на чип (принимает данные провайдера и новый статус checked)
 */
@Composable
fun ProviderChip(
    data: ProviderEntity,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    onChipClick: ((ProviderEntity, Boolean) -> Unit)? = null
) {
    // The chip reports its new checked state, and it is forwarded with the provider. With a null
    // onChipClick, clicks do nothing.
    CountChip(
        modifier = modifier,
        text = data.name,
        count = data.count,
        color = AppTheme.colors.primaryText,
        checked = isChecked,
        onCheckedChange = { checked ->
            onChipClick?.invoke(data, checked)
        }
    )
}

/**
 * Composable горизонтальный список чипов провайдеров
 * 
 * @param data - список провайдеров
 * @param modifier - модификатор
 * @param checkedItems - список ID выбранных провайдеров
 * @param onChipClick - callback при клике на чип (принимает данные провайдера и новый статус checked)
 */
@Composable
fun ProvidersHorizontalList(
    data: ImmutableList<ProviderEntity>,
    modifier: Modifier = Modifier,
    checkedItems: List<Long> = emptyList(),
    onChipClick: ((ProviderEntity, Boolean) -> Unit)? = null
) {
    ProvidersRow(
        data = data,
        modifier = modifier.fillMaxWidth(),
        checkedItems = checkedItems,
        onChipClick = onChipClick,
    )
}

/**
 * Composable строка чипов провайдеров
 * 
 * @param data - список провайдеров
 * @param modifier - модификатор
 * @param checkedItems - список ID выбранных провайдеров
 * @param onChipClick - callback при клике на чип (принимает данные провайдера и новый статус checked)
 */
@Composable
private fun ProvidersRow(
    data: ImmutableList<ProviderEntity>,
    modifier: Modifier = Modifier,
    checkedItems: List<Long> = emptyList(),
    onChipClick: ((ProviderEntity, Boolean) -> Unit)? = null
) {
    val listState = rememberLazyListState()

    // Прокручиваем к началу при изменении выбранных провайдеров
    LaunchedEffect(checkedItems) {
        listState.scrollToItem(0)
    }
    
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background),
        state = listState,
        contentPadding = PaddingValues(horizontal = ListHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(ListItemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(data) { provider ->
            ProviderChip(
                data = provider,
                isChecked = checkedItems.contains(provider.id),
                onChipClick = onChipClick,
            )
        }
    }
}
