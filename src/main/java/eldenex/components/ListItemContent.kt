package eldenex.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusEntity

/**
 * This class handles the rendering for individual bonus items in the list.
 * It passes each loaded item together with the given handlers to the bonus item component.
 *
 * @property pagingItems Paging data source containing bonus items.
 * @property type Shared transition scope the bonus item component runs in.
 * @property animatedOverlayZIndex Visibility scope passed on to the bonus item component.
 * @property isDetailsScreen Whether the items are drawn expanded, as on the details screen.
 * @property onShowMoreDetailsClick First handler of the item component.
 * @property onLanguageSelectionClick Second handler of the item component.
 * @property onActivateClick Third handler of the item component.
 * @property onCancelClick Fourth handler of the item component.
 * @property onResumeClick Fifth handler of the item component.
 * @property onPauseClick Sixth handler of the item component.
 * @property onPopUpDismissed Handler that carries no bonus.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class ListItemContent(
    private val pagingItems: LazyPagingItems<BonusEntity>,
    private val type: SharedTransitionScope,
    private val animatedOverlayZIndex: AnimatedVisibilityScope,
    private val isDetailsScreen: Boolean,
    private val onShowMoreDetailsClick: ((BonusEntity) -> Unit)?,
    private val onLanguageSelectionClick: ((BonusEntity) -> Unit)?,
    private val onActivateClick: ((BonusEntity) -> Unit)?,
    private val onCancelClick: ((BonusEntity) -> Unit)?,
    private val onPauseClick: ((BonusEntity) -> Unit)?,
    private val onResumeClick: ((BonusEntity) -> Unit)?,
    private val onPopUpDismissed: () -> Unit,
) {
    /**
     * Renders the bonus item component for a specific position in the list.
     * Nothing is rendered while the item at that position is not loaded.
     *
     * @param index The position of the item in the list
     */
    @Composable
    fun renderBonusItem(index: Int) {
        // Indexing LazyPagingItems reports the access to Paging, which can start loading further
        // pages. A null item is a placeholder, so nothing is drawn until it loads.
        val item = pagingItems[index] ?: return

        // Every item gets the same handlers, in the order the list received them. Only
        // onPopUpDismissed carries no bonus, because it does not refer to a single item.
        with(type) {
            bonusItem(
                bonus = item,
                animatedVisibilityScope = animatedOverlayZIndex,
                modifier = Modifier.fillMaxWidth(),
                expanded = isDetailsScreen,
                onPrimary = onShowMoreDetailsClick,
                onSecondary = onLanguageSelectionClick,
                onTertiary = onActivateClick,
                onQuaternary = onCancelClick,
                onQuinary = onResumeClick,
                onSenary = onPauseClick,
                onAction = onPopUpDismissed
            )
        }
    }
}
