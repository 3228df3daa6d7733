package eldenex.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import app.animation.transition.e_2

/**
 * This class handles the rendering for individual bonus items in the list.
 * It passes each loaded item together with the given handlers to the bonus item component.
 *
 * @property items Paging data source containing bonus items.
 * @property transitionScope Scope for managing item visibility animations.
 * @property animatedScope Scope passed on to the bonus item component.
 * @property enabled Whether interactions should be processed.
 * @property onItemClick Handler for item selection events.
 * @property onActivate Handler for bonus activation requests.
 * @property onCancel Handler for bonus cancellation requests.
 * @property onShowDetails Handler for details view requests.
 * @property onStartWager Handler for wager initiation requests.
 * @property onCashOut Handler for cash-out requests.
 * @property onRetry Handler for retry requests.
 */
internal class ListItemContent(
    private val items: LazyPagingItems<BonusEntity>,
    private val transitionScope: AnimatedVisibilityScope,
    private val animatedScope: e_2,
    private val enabled: Boolean,
    private val onItemClick: (BonusEntity) -> Unit,
    private val onActivate: (BonusEntity) -> Unit,
    private val onCancel: (BonusEntity) -> Unit,
    private val onShowDetails: (BonusEntity) -> Unit,
    private val onStartWager: (BonusEntity) -> Unit,
    private val onCashOut: (BonusEntity) -> Unit,
    private val onRetry: () -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    /**
     * Renders the bonus item component for a specific position in the list.
     * Nothing is rendered while the item at that position is not loaded.
     *
     * @param index The position of the item in the list
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems reports the access to Paging, which can start loading further
        // pages. A null item is a placeholder, so nothing is drawn until it loads.
        val item = items[index] ?: return

        // Every item gets the same handlers. Only onRetry carries no bonus, because it does not
        // refer to a single item.
        BonusItem(
            transitionScope = transitionScope,
            bonus = item,
            animatedScope = animatedScope,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onItemClick = onItemClick,
            onActivate = onActivate,
            onCancel = onCancel,
            onShowDetails = onShowDetails,
            onStartWager = onStartWager,
            onCashOut = onCashOut,
            onRetry = onRetry
        )
    }
}
