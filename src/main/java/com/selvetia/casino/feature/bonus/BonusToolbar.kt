package com.selvetia.casino.feature.bonus

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.appbar.SimpleAppBar
import bonus.footer.showBonusRewardSheet
import casino.ui.buttons.FilterButton
import casino.ui.buttons.HistoryButton
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.melbetgh.R
import toolbar.ToolbarState
import toolbaritem.ToolbarItem

/**
 * The bonus screen's top bar: back button and title from [toolbarState], then the [items]'
 * actions in list order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BonusToolbar(
    toolbarState: ToolbarState,
    items: List<ToolbarItem>,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    modifier: Modifier = Modifier,
) {
    SimpleAppBar(
        modifier = modifier,
        title = toolbarState.title,
        scrollBehavior = scrollBehavior,
        navIcon = painterResource(R.drawable.ic_arrow_back),
        actionIcon = {
            // A filter screen has no actions of its own
            if (!toolbarState.isFilterScreen) {
                items.forEach { item ->
                    when (item) {
                        is ToolbarItem.Filter -> FilterButton(
                            isFilterActive = item.isFilterApplied,
                            onFilterClick = item.onClick,
                        )
                        is ToolbarItem.History -> HistoryButton(onClick = item.onClick)
                        is ToolbarItem.Default -> Unit
                    }
                }
            }
        },
        onBack = toolbarState.onBackClick,
    )
}

/** Shows the bonus attached to the player in the bonus reward sheet until it is dismissed. */
@Composable
fun AttachedBonusDialog(
    bonus: BonusEntity,
    onDismiss: () -> Unit,
) {
    showBonusRewardSheet(bonus = bonus, onDismiss = onDismiss)
}
