package bonus.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import feature.bonus.list.EldeNexHistoryListScreen

/**
 * The casino bonus history: the paged history list, where a tap on a bonus opens its details.
 */
@Composable
internal fun BonusHistoryListScreen(
    lazyPagingItems: LazyPagingItems<BonusEntity>,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = {},
    onBonusClick: (BonusEntity) -> Unit = {},
) = EldeNexHistoryListScreen(
    bonuses = lazyPagingItems,
    emptyState = emptyState,
    modifier = modifier,
    onAction = onRefresh,
    onPromotionDetailsAction = onBonusClick,
)
