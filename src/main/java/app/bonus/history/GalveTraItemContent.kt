/*
 * Renders one slot of a paged bonus list. renderItem reads the entry at an index from
 * LazyPagingItems and passes it to renderGalveTraItem, together with full width, the display flags
 * and the action callbacks fixed at construction.
 */
package app.bonus.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusEntity

internal class GalveTraItemContent(
    private val items: LazyPagingItems<BonusEntity>,
    private val showDetails: Boolean,
    private val showStatus: Boolean,
    private val onActivate: (BonusEntity) -> Unit,
    private val onCancel: (BonusEntity) -> Unit,
    private val onPause: (BonusEntity) -> Unit,
    private val onResume: (BonusEntity) -> Unit,
    private val onDetails: (BonusEntity) -> Unit,
    private val onInfo: (BonusEntity) -> Unit,
) {
    @Composable
    fun renderItem(lazyItemScope: LazyItemScope, index: Int) {
        // Reading by index returns null while that entry is still a placeholder, and nothing is
        // drawn for the slot in that case.
        val item = items[index]
        if (item != null) {
            // Each callback receives this row's bonus; onInfo is passed in as notAvailableModes.
            renderGalveTraItem(
                bonus = item,
                modifier = Modifier.fillMaxWidth(),
                showDetails = showDetails,
                showStatus = showStatus,
                activateBonus = onActivate,
                cancelBonus = onCancel,
                pauseBonus = onPause,
                resumeBonus = onResume,
                moreDetails = onDetails,
                notAvailableModes = onInfo
            )
        }
    }
}
