/*
 * Builds the filled "see bonuses" button from the shared TextFilledButton, using translated text
 * and the bonus icon.
 */
package app.cashback.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import buttonkit.TextFilledButton
import com.selvetia.data.prefs.TranslationsPrefService
import resources.R

/**
 * This is an expression-bodied composable that only forwards the caller's modifier and click to
 * TextFilledButton, with fixed theme colours.
 */
@Composable
fun CashbackSeeBonusesButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
)  = TextFilledButton(
    modifier = modifier,
    text = TranslationsPrefService.offers.seeBonuses,
    icon = painterResource(R.drawable.ic_bonus_outlined),
    containerColor = MaterialTheme.colorScheme.onSurface,
    contentColor = MaterialTheme.colorScheme.surfaceVariant,
    iconTint = MaterialTheme.colorScheme.onSurface,
    onClick = onClick,
)
