/*
 * Draws one tab of the themed-games tab row at a given index. It reads the current selection
 * through a getter, so the highlight follows the parent's state. On click, it hands a
 * PageSelectAction the tab's index and entity, so selecting a tab updates both.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.widgets.WidgetContent
import app.promo.AppColors
import app.tabs.CuTabItem
import com.selvetia.casino.domain.entity.lobby.CUContentEntity

internal class IndexedItemContent(
    private val tabs: List<CUContentEntity>,
    private val widget: WidgetContent.ThemedGames,
    private val selectedTabIndex: () -> Int,
    private val setSelectedTabIndex: (Int) -> Unit,
    private val setSelectedEntity: (CUContentEntity?) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The index comes from a row whose count is tabs.size, which keeps tabs[index] in range.
        val entity = tabs[index]
        // Only the first tab gets the leading horizontal padding. Every tab gets itemSpacing at
        // its end.
        val padding = if (index == 0) {
            Modifier.padding(start = AppColors.horizontalPadding(), end = AppColors.itemSpacing)
        } else {
            Modifier.padding(end = AppColors.itemSpacing)
        }
        val isSelected = selectedTabIndex() == index

        CuTabItem(
            showImage = widget.isTabIconOn,
            showLabel = widget.isTabTitleOn,
            modifier = padding,
            label = entity.getTabNameTranslation().orEmpty(),
            imageUrl = entity.tabIconUrl,
            isSelected = isSelected,
            onTabClick = PageSelectAction(index, entity, setSelectedTabIndex, setSelectedEntity)
        )
    }
}
