/*
 * Compose building blocks for showing a balance: a label with an info icon, and text styles for
 * balance amounts. BalanceView takes the type and display text from a BalanceEntity and passes
 * them to the private BalanceRow. BalanceRow lays them out side by side through BalanceLabelText
 * and BalanceValueText. The other text composables differ only in typography, weight, alignment
 * and casing. BalanceView also collects AppDialogManager.secondaryFlow, and each new value from it
 * forces the displayed balance text to be read again.
 */
package balance3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.consent2.AppDialogManager
import balance.BalanceEntity
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import resources.R
import app.promo.AppColors

@Composable
private fun BalanceRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // Vertical padding is applied before fillMaxWidth, so the spacing sits outside the full-width
    // row.
    val rowModifier = modifier
        .padding(vertical = AppColors.spacing())
        .fillMaxWidth()
    // Only the value's weight depends on highlighted; the label is always Medium. BalanceView
    // passes true, so its value is SemiBold.
    val valueWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Medium

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both children get weight(1f), so the row's width is split in half: a 300dp row gives
        // each side 150dp. That leaves SpaceBetween no free space to distribute.
        BalanceLabelText(
            label = label,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium
        )
        BalanceValueText(
            amount = value,
            fontWeight = valueWeight,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun BalanceLabel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The text colour and the icon tint come from the same config call, so they always match.
        Text(
            text = TranslationsPrefService.account.balance.uppercase(),
            color = AppConfigHolder.config().profile.labelColor(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
            lineHeight = 21.sp,
            style = MaterialTheme.typography.bodySmall
        )

        // The modifier order size, clickable, padding means the whole 20dp box responds to taps.
        // The start padding is taken out of those 20dp rather than added to them.
        Icon(
            contentDescription = "Balance Info",
            imageVector = ImageVector.vectorResource(R.drawable.ic_info_outlined),
            modifier = Modifier
                .size(20.dp)
                .clickable { onClick() }
                .padding(start = AppColors.spacing()),
            tint = AppConfigHolder.config().profile.labelColor(),
        )
    }
}

@Composable
fun BalanceView(
    balanceData: BalanceEntity,
    modifier: Modifier = Modifier,
) {
    val secondaryState by AppDialogManager.secondaryFlow.collectAsStateWithLifecycle()
    // Keyed on the collected state so the balance text is re-read when it changes
    val balanceText by remember(secondaryState, balanceData) {
        // derivedStateOf only recomputes when snapshot state read inside getDisplayText changes.
        // Otherwise, only a change to the remember keys rebuilds it.
        derivedStateOf { balanceData.getDisplayText() }
    }

    BalanceRow(
        label = balanceData.getTypeText(),
        value = balanceText,
        modifier = modifier,
        highlighted = true
    )
}

@Composable
fun BalanceText(
    balanceWithCurrency: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
) {
    // The whole string is uppercased, including any currency text in it.
    Text(
        text = balanceWithCurrency.uppercase(),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = fontWeight,
        textAlign = TextAlign.End,
        modifier = modifier,
        lineHeight = 21.sp,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun BalanceLabelText(
    label: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
) {
    Text(
        text = label,
        color = MaterialTheme.colorScheme.outline,
        fontWeight = fontWeight,
        textAlign = TextAlign.Start,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun BalanceValueText(
    amount: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
    style: TextStyle = MaterialTheme.typography.bodySmall,
) {
    // The style default is read from the theme at composition, so callers get bodySmall unless
    // they pass their own.
    Text(
        text = amount,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = fontWeight,
        textAlign = TextAlign.End,
        modifier = modifier,
        style = style
    )
}

@Composable
fun TotalBalanceValueText(
    amountWithCurrency: String,
    modifier: Modifier = Modifier
) {
    // Unlike BalanceText, the amount keeps its original casing, uses Normal weight and keeps the
    // theme's line height.
    Text(
        text = amountWithCurrency,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.End,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium
    )
}
