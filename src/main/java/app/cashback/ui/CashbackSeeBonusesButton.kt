package app.cashback.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import button.FilledButton
import com.selvetia.data.prefs.TranslationsPrefService
import resources.R

/**
 * Filled button with the translated see-bonuses text and the bonus icon. Callers choose only the
 * modifier and the click action.
 */
@Composable
fun CashbackSeeBonusesButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
)  = FilledButton(
    modifier = modifier,
    text = TranslationsPrefService.offers.seeBonuses,
    leadingIcon = painterResource(R.drawable.ic_bonus_outlined),
    containerColor = MaterialTheme.colorScheme.H,
    contentColor = MaterialTheme.colorScheme.V,
    textStyle = MaterialTheme.typography.c.l,
    iconTint = MaterialTheme.colorScheme.H,
    onClick = onClick,
)
