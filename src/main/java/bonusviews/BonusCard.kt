package bonusviews

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bonus.ui.BonusItem
import com.selvetia.casino.domain.entity.bonus.BonusEntity

/**
 * A bonus of the list, drawn by BonusItem. Its bounds are shared under the bonus id, so the card
 * morphs into the details screen that shows the same bonus. History cards have no top padding;
 * [showButtons] shows the action row.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.BonusCard(
    isZenleRel: Boolean,
    bonus: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
    showBalanceSwitcher: Boolean = false,
    isHistory: Boolean = false,
    showButtons: Boolean = false,
    onBonusClicked: ((BonusEntity) -> Unit)? = null,
    onBonusRequired: ((BonusEntity) -> Unit)? = null,
    onBonusDetails: ((BonusEntity) -> Unit)? = null,
    onBonusActivated: ((BonusEntity) -> Unit)? = null,
    onBonusRemoved: ((BonusEntity) -> Unit)? = null,
    onBonusTapped: ((BonusEntity) -> Unit)? = null,
    onBonusSelected: (String) -> Unit = {},
) {
    BonusItem(
        bonus = bonus,
        modifier = modifier.sharedBounds(
            rememberSharedContentState(key = "bonus-${bonus.id}"),
            animatedVisibilityScope,
        ),
        showTopPadding = !isHistory,
        showCancel = showButtons,
        onBonusClicked = onBonusClicked,
        onBonusRequired = onBonusRequired,
        onBonusDetails = onBonusDetails,
        onBonusActivated = onBonusActivated,
        onBonusRemoved = onBonusRemoved,
        onBonusTapped = onBonusTapped,
        onBonusSelected = onBonusSelected,
    )
}
