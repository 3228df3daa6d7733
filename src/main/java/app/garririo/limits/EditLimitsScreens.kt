/*
 * Wraps the shared limit screens for deposit, loss and bet limits. Four wrappers fill the
 * available space with the theme background, and each of the five forwards the inner screen's two
 * submitted strings together with the entity's timeType. The loss, bet and CD deposit wrappers
 * work out a pending-change flag from the entity and hold it in remember, so it is only recomputed
 * when its keys change.
 */
package app.garririo.limits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitType
import com.selvetia.casino.feature.garririo.dynamics.limits.deposit.EditDepositLimitScreen
import limitscreen.LimitScreen

/**
 * Player approval is always passed as false here, so this screen never gets the pending-change
 * state. A null onSubmit makes submitting do nothing.
 */
@Composable
fun SetCUDepositLimitsScreen(
    limit: RGLimitsEntity,
    modifier: Modifier = Modifier,
    onSubmit: ((String, String, RGLimitTimeType) -> Unit)? = null,
) {
    LimitScreen(
        entity = limit,
        type = RGLimitType.Deposit,
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        onSubmit = { newLimit, password ->
            onSubmit?.invoke(newLimit, password, limit.timeType)
        },
        isPlayerApprovalEnabled = false
    )
}

@Composable
fun SetLossLimitsScreen(
    limit: RGLimitsEntity,
    promptForPendingChange: Boolean,
    modifier: Modifier = Modifier,
    onSubmit: ((String, String, RGLimitTimeType) -> Unit)? = null,
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
) {
    // The flag is true only when all three conditions hold. For example, with the prompt on and a
    // pending date set but player approval off, it is false. A new, unequal limit or a changed
    // prompt flag recomputes it.
    val hasPendingChange = remember(promptForPendingChange, limit) {
        promptForPendingChange
                && limit.pendingApplyDate.isNullOrEmpty().not()
                && limit.isPlayerApprovalEnabled
    }

    // The inner screen's isPlayerApprovalEnabled receives the combined pending-change flag, not
    // the entity's own approval flag.
    LimitScreen(
        entity = limit,
        type = RGLimitType.Loss,
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        onSubmit = { newLimit, password ->
            onSubmit?.invoke(newLimit, password, limit.timeType)
        },
        secondaryAction = secondaryAction,
        primaryAction = primaryAction,
        isPlayerApprovalEnabled = hasPendingChange
    )
}

@Composable
fun SetSingleBetLimitsScreen(
    limit: RGLimitsEntity,
    modifier: Modifier = Modifier,
    onSubmit: ((String, String, RGLimitTimeType) -> Unit)? = null,
) {
    // The four positional false values fill the four LimitScreen parameters that follow onSubmit,
    // in declaration order.
    LimitScreen(
        entity = limit,
        type = RGLimitType.Bet,
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        onSubmit = { newLimit, password ->
            onSubmit?.invoke(newLimit, password, limit.timeType)
        },
        false,
        false,
        false,
        false,
        isPlayerApprovalEnabled = false
    )
}

/**
 * Same as the loss screen but for the Bet type. The prompt flag lets callers suppress the
 * pending-change state even when the entity has one.
 */
@Composable
fun SetBetLimitsScreen(
    limit: RGLimitsEntity,
    promptForPendingChange: Boolean,
    modifier: Modifier = Modifier,
    onSubmit: ((String, String, RGLimitTimeType) -> Unit)? = null,
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
) {
    // Same three-part rule as the loss screen. A false prompt flag always yields false.
    val hasPendingChange = remember(promptForPendingChange, limit) {
        promptForPendingChange
                && limit.pendingApplyDate.isNullOrEmpty().not()
                && limit.isPlayerApprovalEnabled
    }

    LimitScreen(
        entity = limit,
        type = RGLimitType.Bet,
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        onSubmit = { newLimit, password ->
            onSubmit?.invoke(newLimit, password, limit.timeType)
        },
        secondaryAction = secondaryAction,
        primaryAction = primaryAction,
        isPlayerApprovalEnabled = hasPendingChange
    )
}

@Composable
fun SetCDDepositLimitsScreen(
    limit: RGLimitsEntity,
    modifier: Modifier = Modifier,
    close: (() -> Unit)? = null,
    onSubmit: ((String, String, RGLimitTimeType) -> Unit)? = null,
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
) {

    // This screen has no prompt flag, so any non-empty pendingApplyDate with player approval
    // enabled disables editing. The value is keyed on limit alone.
    val hasPendingChange = remember(limit) {
        limit.pendingApplyDate.isNullOrEmpty().not()
                && limit.isPlayerApprovalEnabled
    }

    // The modifier is passed on unchanged, without the fill and background the other screens add.
    // A null close becomes a no-op.
    // A pending change turns the input off and shows the approval buttons: apply runs
    // primaryAction, cancel runs secondaryAction. close runs once the limit has been removed.
    EditDepositLimitScreen(
        limit = limit,
        isEnabled = !hasPendingChange,
        modifier = modifier,
        onSaveClick = { newLimit, password ->
            onSubmit?.invoke(newLimit, password, limit.timeType)
        },
        onRemovedLimit = { close?.invoke() },
        onBackClick = primaryAction,
        onCloseClick = secondaryAction,
    )
}
