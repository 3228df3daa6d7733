package bonus.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import common.rememberBonusActionsState
import components.ActiveBonusActions
import components.BonusActions

/** Colour behind the details screen while it animates back to the list. */
internal val DetailsBackColor = Color(0xFF101010)

/** The header image grows by StretchStep per pull event, up to about MaxStretchHeight. */
internal val MaxStretchHeight = 400.dp
internal val StretchStep = 4.dp

/** A bonus can be claimed when it holds an amount that may be cashed out. */
internal fun BonusEntity.isClaimable(): Boolean = isCashoutAllowed && (cashoutAmount ?: 0.0) > 0.0

/** A deposit-triggered bonus starts with a deposit instead of an activation. */
internal fun BonusEntity.isDepositRequired(): Boolean = trigger == BonusTriggerType.Deposit

/**
 * The details top bar: a back button over the header image. Once the header has scrolled away
 * (toolbarFraction, the visible share of the header, below 0.2) it gets a background, the bonus
 * name and the bonus's action buttons.
 */
@Composable
internal fun EldeNexDetailsToolbar(
    bonus: BonusEntity,
    toolbarFraction: Float,
    onDepositClick: ((BonusEntity) -> Unit)? = null,
    onActivateClick: ((BonusEntity) -> Unit)? = null,
    onCancelClick: ((BonusEntity) -> Unit)? = null,
    onClaimClick: ((BonusEntity) -> Unit)? = null,
    onBackClick: () -> Unit,
) {
    val collapsed = toolbarFraction < 0.2f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (collapsed) MaterialTheme.colorScheme.surface else Color.Transparent)
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        if (collapsed) {
            Text(
                text = bonus.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (bonus.isActive()) {
                ActiveBonusActions(
                    state = rememberBonusActionsState(
                        showClaim = bonus.isClaimable() && onClaimClick != null,
                        showCancel = bonus.isCancelable() && onCancelClick != null,
                    ),
                    onCancelClick = { onCancelClick?.invoke(bonus) },
                    onClaimClick = { onClaimClick?.invoke(bonus) },
                )
            } else {
                BonusActions(
                    state = rememberBonusActionsState(
                        showActivate = bonus.isActivatable() && !bonus.isDepositRequired() && onActivateClick != null,
                        showDeposit = bonus.isActivatable() && bonus.isDepositRequired() && onDepositClick != null,
                    ),
                    onDepositClick = { onDepositClick?.invoke(bonus) },
                    onActivateClick = { onActivateClick?.invoke(bonus) },
                )
            }
        }
    }
}
