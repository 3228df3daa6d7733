package app.bonus.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import bonusbuttons.rememberBonusButtonsState
import casino.bonus.cu.CUBonusButtons
import casino.bonus.cu.CUBonusMainCardImageInfoContentByType
import casino.bonus.cu.CUBonusMainCardStateInfoContent
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import dimens.defaultPadding

/**
 * One bonus of the history as a card: the type header, the balance and progress block for the
 * player's own bonuses, and the action row. Like the CU bonus card, an action is offered only when
 * the bonus allows it and its callback is given; cancel also needs [isCancellable]. [onClick]
 * resumes a paused bonus, [onDetails] is the header's info action and [onTap] the card's.
 */
@Composable
internal fun GalveTraItem(
    bonusEntity: BonusEntity,
    isMyBonus: Boolean,
    modifier: Modifier = Modifier,
    isCancellable: Boolean = false,
    onClick: ((BonusEntity) -> Unit)? = null,
    onDetails: ((BonusEntity) -> Unit)? = null,
    onActivate: ((BonusEntity) -> Unit)? = null,
    onRemove: ((BonusEntity) -> Unit)? = null,
    onTap: ((BonusEntity) -> Unit)? = null,
) {
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onTap?.let { tap -> { tap(bonusEntity) } },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            CUBonusMainCardImageInfoContentByType(
                bonus = bonusEntity,
                onInfoClick = onDetails,
                isCasinoFreeBet = bonusEntity.uiType == BonusUIType.FreeBet,
            )
            if (isMyBonus) {
                CUBonusMainCardStateInfoContent(bonus = bonusEntity)
            }
            val canActivate = onActivate != null && bonusEntity.isActivatable()
            val canCancel = isCancellable && onRemove != null && bonusEntity.isCancelable()
            val canResume = onClick != null && bonusEntity.canPause && bonusEntity.isPaused()
            val buttonsState = rememberBonusButtonsState(
                isVisible = canActivate || canCancel || canResume,
                canResume = canResume,
                canCancel = canCancel,
                canActivate = canActivate,
            )
            CUBonusButtons(
                modifier = Modifier
                    .padding(start = defaultPadding, top = defaultPadding, end = defaultPadding)
                    .fillMaxWidth(),
                state = buttonsState,
                onResumeClick = { onClick?.invoke(bonusEntity) },
                onActivateClick = { onActivate?.invoke(bonusEntity) },
                onCancelClick = { onRemove?.invoke(bonusEntity) },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
