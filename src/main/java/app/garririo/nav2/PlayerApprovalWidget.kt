/*
 * Draws a centered, full-width column with an apply button above a cancel text button, both
 * labelled from translated strings and both driven by one enabled flag.
 */
package app.garririo.nav2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import config.AppConfigHolder
import ui.button.TextButton

@Composable
fun PlayerApprovalWidget(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onApplyClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // The cancel label is drawn in the theme primary color at alpha 0.3 while enabled is false and
    // at 1.0 otherwise, with AppColors.buttonSpacing as its vertical padding.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The primary button comes from the component set held by AppConfigHolder rather than a
        // fixed widget, and it is given no icon.
        AppConfigHolder.components().primaryButton.Content(
            text = TranslationsPrefService.general.applyButton,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            icon = null,
            onClick = onApplyClicked
        )

        // Cancel button, dimmed while disabled
        TextButton(
            text = TranslationsPrefService.general.cancelButton,
            modifier = Modifier.padding(vertical = AppColors.buttonSpacing()),
            textStyle = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary.copy(alpha = if (!enabled) 0.3f else 1.0f),
            alignment = Arrangement.Center,
            enabled = enabled,
            onClick = onCancelClicked,
        )
    }
}
