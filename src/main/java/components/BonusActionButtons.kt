/*
 * Draws the bonus action buttons from a BonusActionsState: one row for a running bonus, one for a
 * bonus that is not running, and a lone claim button. Each row function returns before composing
 * anything when no flag is set. Every button shown in a row gets equal weight, so two buttons
 * split the width in half. Cancel uses a shared outlined style.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import common.BonusActionsState
import ui.button.FilledButton

/** Buttons of a running bonus: claim and cancel, each shown when the state allows it. */
@Composable
fun ActiveBonusActions(
    modifier: Modifier = Modifier,
    state: BonusActionsState,
    onCancelClick: () -> Unit = {},
    onClaimClick: () -> Unit = {},
) {
    // Returning early emits no Row at all, so the caller's modifier takes up no space.
    if (!state.isVisible) return
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Claim is drawn before cancel. When only one of the two flags is set, that button fills
        // the row through its weight.
        if (state.showClaim) {
            FilledButton(
                text = TranslationsPrefService.offers.claimButton,
                modifier = Modifier.weight(1f),
                onClick = onClaimClick,
            )
        }
        if (state.showCancel) {
            CancelButton(Modifier.weight(1f), onCancelClick)
        }
    }
}

/**
 * Buttons of a bonus that is not running: activate or deposit (the state never shows both), then
 * cancel.
 */
@Composable
fun BonusActions(
    modifier: Modifier = Modifier,
    state: BonusActionsState,
    onDepositClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    if (!state.isVisible) return
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.showActivate) {
            // The order in the row is activate, deposit, then cancel.
            FilledButton(
                text = TranslationsPrefService.general.activateButton,
                modifier = Modifier.weight(1f),
                onClick = onActivateClick,
            )
        }
        if (state.showDeposit) {
            FilledButton(
                text = TranslationsPrefService.offers.deposit,
                modifier = Modifier.weight(1f),
                onClick = onDepositClick,
            )
        }
        if (state.showCancel) {
            CancelButton(Modifier.weight(1f), onCancelClick)
        }
    }
}

/** The claim button alone, shown when the state allows a claim. */
@Composable
fun BonusClaimButton(
    modifier: Modifier = Modifier,
    state: BonusActionsState,
    onClick: () -> Unit = {},
) {
    // No isVisible check here: only showClaim matters. The button stretches to the full width the
    // caller's modifier allows.
    if (state.showClaim) {
        FilledButton(
            text = TranslationsPrefService.offers.claimButton,
            modifier = modifier.fillMaxWidth(),
            onClick = onClick,
        )
    }
}

@Composable
private fun CancelButton(modifier: Modifier, onClick: () -> Unit) {
    // A transparent fill with a primary label and an outline border sets cancel apart from the
    // filled buttons beside it.
    FilledButton(
        text = TranslationsPrefService.general.cancelButton,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.primary,
        borderColor = MaterialTheme.colorScheme.outline,
        onClick = onClick,
    )
}
