/*
 * Shows group-stage groups in a vertical, horizontally centred scrolling list, with one lazy item
 * for each entry of the observable list. The public composable builds the LazyColumn and remembers
 * its content lambda. The private extension then fills that lambda's scope with the items, passing
 * stake clicks and other events through to the caller's callbacks.
 */
package groupstage.group.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.promo.AppColors
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import groupstage.GroupStageStake2

/**
 * Компонент Список для отображения списка событий группового этапа.
 *
 * @param [data] список групповых этапов
 * @param [onStakeClick] действие при нажатии на ставку
 * @param [onEvent] действие при использовании компонента
 * @param [modifier] внешний вид и поведение
 **/
@Composable
public fun GroupList(
    data: SnapshotStateList<GroupStageGroup>,
    modifier: Modifier = Modifier,
    onStakeClick: (GroupStageStake2) -> Unit = {},
    onEvent: (GroupStageEvent) -> Unit = {},
) {
    // An empty list emits no LazyColumn at all, so nothing is drawn and the modifier goes unused.
    if (data.isNotEmpty()) {
        // The content lambda is rebuilt only when the list instance or either callback changes,
        // while additions and removals are still seen because the snapshot list is read inside it.
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(AppColors.contentPadding),
            content = remember<LazyListScope.() -> Unit>(data, onStakeClick, onEvent) {
                { addGroupItems(data, onStakeClick, onEvent) }
            },
        )
    }
}

@Suppress("FunctionName")
private fun LazyListScope.addGroupItems(
    data: SnapshotStateList<GroupStageGroup>,
    onStakeClick: (GroupStageStake2) -> Unit,
    onEvent: (GroupStageEvent) -> Unit,
) {
    // Items are addressed only by index, with no keys, so a list of three groups yields indices 0,
    // 1 and 2, and each one reads data[it] when its item is composed.
    items(count = data.size) {
        groupStageGroup(
            data[it],
            onStakeClick,
            onEvent,
        )
    }
}
