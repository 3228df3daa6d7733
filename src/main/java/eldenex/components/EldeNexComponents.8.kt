package eldenex.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.bonus.ui.rememberEldeNexButtonState
import app.ui.components.BaseCard
import casino.bonus.cards.GeneralBonusAmountCard
import casino.bonus.cards.GeneralFreeSpinBonusAmountCard
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.DialogUtils
import formatting.doubleOrZero
import formatting.intOrZero
import ui.button.FilledButton

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.bonusItem(
    bonus: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onPrimary: ((BonusEntity) -> Unit)? = null,
    onSecondary: ((BonusEntity) -> Unit)? = null,
    onTertiary: ((BonusEntity) -> Unit)? = null,
    onQuaternary: ((BonusEntity) -> Unit)? = null,
    onQuinary: ((BonusEntity) -> Unit)? = null,
    onSenary: ((BonusEntity) -> Unit)? = null,
    onAction: () -> Unit = {},
) {

    // The key must match the shared element key used for the same bonus on the other screen, or
    // the 300 ms bounds animation between them will not run.
    val cardModifier = modifier
        .sharedElement(
            rememberSharedContentState("generalContent/${bonus.id}"),
            animatedVisibilityScope,
            boundsTransform = { _, _ -> tween(300) },
        )
        .fillMaxWidth()

    val shape = RoundedCornerShape(24.dp)

    BaseCard(
        modifier = cardModifier,
        border = BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.X()
        ),
        shape = shape,
    ) {
        // A tap anywhere on the card body goes to onSenary. It does nothing when onSenary is null,
        // although the column stays clickable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = { onSenary?.invoke(bonus) }
                )
                .background(
                    MaterialTheme.colorScheme.I()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            generalContentByType(
                bonus = bonus,
                expanded = expanded,
                modifier = Modifier,
                onPrimary = onPrimary,
                onAction = onAction,
            )

            bonusProperties(
                bonus = bonus,
                expanded = expanded,
                modifier = Modifier.fillMaxWidth()
            )

            val buttonModifier = Modifier
                .padding(
                    start = DialogUtils.horizontalPadding(),
                    top = DialogUtils.topPadding(),
                    end = DialogUtils.horizontalPadding()
                )
                .fillMaxWidth()

            // Each button is shown only when its condition holds and the callback it depends on is
            // non-null, so leaving out a callback hides that button.
            if (bonus.isVersion2()) {
                val isActiveAndPlayable = bonus.isActivatable() && onQuaternary != null
                val isCancelable = bonus.isCancelableByPlayer() && onQuinary != null
                val isPausedAndPausable = bonus.isCanPause() && bonus.isPaused() && onSecondary != null
                val isActiveAndNotPaused = bonus.isCanPause() && !bonus.isPaused() && onTertiary != null

                val actionButtonsState = rememberEldeNexButtonState(
                    showFirst = isActiveAndNotPaused,
                    showSecond = isPausedAndPausable,
                    showCancel = isCancelable,
                    showActivate = isActiveAndPlayable
                )
                // In this layout the first action goes to onQuaternary and the second to
                // onQuinary. These are the same callbacks that gate showActivate and showCancel.
                bonusButtonsV2(
                    modifier = buttonModifier,
                    state = actionButtonsState,
                    onFirst = {
                        onQuaternary?.invoke(bonus)
                    },
                    onSecond = {
                        onQuinary?.invoke(bonus)
                    }
                )

            } else {
                // Cancel is never shown for bonuses that are not version 2.
                val isActiveAndPlayable = bonus.isActivatable() && onQuaternary != null
                val isPausedAndPausable = bonus.isCanPause() && bonus.isPaused() && onSecondary != null
                val isActiveAndNotPaused = bonus.isCanPause() && !bonus.isPaused() && onTertiary != null
                val actionButtonsState = rememberEldeNexButtonState(
                    showFirst = isActiveAndNotPaused,
                    showSecond = isPausedAndPausable,
                    showCancel = false,
                    showActivate = isActiveAndPlayable
                )
                // Pause goes to onSecondary, resume goes to onTertiary, and cancel goes to
                // onQuaternary. This differs from the version 2 mapping above, so change both
                // places together.
                bonusButtons(
                    modifier = buttonModifier,
                    state = actionButtonsState,
                    onPause = {
                        onSecondary?.invoke(bonus)
                    },
                    onResume = {
                        onTertiary?.invoke(bonus)
                    },
                    onCancel = {
                        onQuaternary?.invoke(bonus)
                    }
                )
            }
            // The button row has no bottom padding, so this spacer provides the card's bottom
            // margin.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * This when is the function's value, so it must cover every BonusUIType. Adding a type means
 * adding a branch here.
 */
@Composable
fun bonusAmountCardByType(
    bonus: BonusEntity,
    onBonusClick: ((BonusEntity) -> Unit)?,
) = when (bonus.getType()) {
    BonusUIType.FreeSpin -> {
        // A null free spin count or amount is shown as 0.
        GeneralFreeSpinBonusAmountCard(
            freeSpinCount = bonus.getFreeSpinCount().intOrZero(),
            amount = bonus.getAmount().doubleOrZero(),
            hasAttachedBonuses = bonus.hasAttachedBonus(),
            currency = bonus.getCurrency().orEmpty(),
            modifier = Modifier.padding(
                start = DialogUtils.horizontalPadding(),
                top = DialogUtils.topPadding(),
                end = DialogUtils.horizontalPadding()
            ),
            isVersion2 = bonus.isVersion2(),
            onClick = {
                onBonusClick?.invoke(bonus)
            }
        )
    }

    // Every type other than FreeSpin shares the plain amount card and shows no spin count.
    BonusUIType.FreeBet,
    BonusUIType.RealMoney,
    BonusUIType.Wagering,
    BonusUIType.RealWagering,
    BonusUIType.SportFreeBet,
    BonusUIType.FreeAmount,
    BonusUIType.SportRealWagering,
    BonusUIType.SportWagering,
    BonusUIType.CombinationSpinV2,
    BonusUIType.WagerSportV2,
    BonusUIType.WagerCasinoV2,
    BonusUIType.WagerMixedV2,
    BonusUIType.All -> {
        GeneralBonusAmountCard(
            amount = bonus.getAmount().doubleOrZero(),
            currency = bonus.getCurrency().orEmpty(),
            hasAttachedBonuses = bonus.hasAttachedBonus(),
            modifier = Modifier.padding(
                start = DialogUtils.horizontalPadding(),
                top = DialogUtils.topPadding(),
                end = DialogUtils.horizontalPadding()
            ),
            isVersion2 = bonus.isVersion2(),
            onClick = {
                onBonusClick?.invoke(bonus)
            }
        )
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.bonusListColumn(
    bonuses: LazyPagingItems<BonusEntity>,
    onPrimary: ((BonusEntity) -> Unit)?,
    modifier: Modifier = Modifier,
    animatedVisibilityScope: AnimatedVisibilityScope,
    expanded: Boolean,
    onSecondary: ((BonusEntity) -> Unit)? = null,
    onTertiary: ((BonusEntity) -> Unit)? = null,
    onQuaternary: ((BonusEntity) -> Unit)? = null,
    onQuinary: ((BonusEntity) -> Unit)? = null,
    onSenary: ((BonusEntity) -> Unit)? = null,
    onAction: () -> Unit = {},
) {
    // Padding is given as start, top, end, bottom. Only the top edge uses topPadding, and the
    // other three use listPadding.
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        contentPadding = PaddingValues(
            DialogUtils.listPadding(),
            DialogUtils.topPadding(),
            DialogUtils.listPadding(),
            DialogUtils.listPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(DialogUtils.listSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inside the LazyColumn lambda the receiver is the list scope, so the shared transition
        // scope has to be passed explicitly as this@bonusListColumn.
        bonusList(
            bonuses,
            this@bonusListColumn,
            animatedVisibilityScope,
            expanded,
            onPrimary,
            onSecondary,
            onTertiary,
            onQuaternary,
            onQuinary,
            onSenary,
            onAction,
        )
    }
}

@Composable
private fun drawActivateButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    // The label is read from the translation store on each composition.
    FilledButton(
        text = TranslationsPrefService.general.activateButton,
        modifier = modifier,
        enabled = true,
        textColor = MaterialTheme.colorScheme.D(),
        shape = MaterialTheme.shapes.c(),
        onClick = onClick,
    )
}
