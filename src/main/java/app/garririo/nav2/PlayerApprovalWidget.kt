package app.garririo.nav2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import app.coroutine.c_2
import t2.l2_2
import ui.button.TextButton
import v10.AppConfigHolder
import x1.b_2

/**
 * A single enabled flag gates both buttons, so cancel is unavailable whenever apply is.
 */
@Composable
fun PlayerApprovalWidget(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onApplyClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = b_2.g,
        horizontalAlignment = c_2.g
    ) {
        // The caller's modifier is applied to both the column and the apply button, so any padding
        // or size it carries takes effect at both levels.
        AppConfigHolder.getConfig().primaryButton().Button(
            label = TranslationsPrefService.general.applyButton,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            icon = null,
            onClick = onApplyClicked
        )

        // Cancel button, dimmed while disabled
        TextButton(
            text = TranslationsPrefService.general.cancelButton,
            modifier = Modifier.padding(vertical = AppColors.buttonSpacing),
            style = l2_2.c.j(),
            color = l2_2.a.y().copy(alpha = if (!enabled) 0.3f else 1.0f),
            horizontalArrangement = b_2.b,
            enabled = enabled,
            onClick = onCancelClicked,
        )
    }
}
