package promotion.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttonkit.TextFilledButton
import casino.ui.buttons.PrimaryButtonFilled

@Composable
fun PromotionClaimButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The unnamed null fills the icon, the fourth parameter. Kotlin accepts it only because the named
    // arguments before it stay in their own positions.
    PrimaryButtonFilled(
            text = text,
            modifier = modifier,
            enabled = enabled,
            null,
            onClick = onClick
        )
}

@Composable
fun PromotionPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Unlike the claim button, this one is always enabled.
    PrimaryButtonFilled(
            text = text,
            modifier = modifier,
            enabled = true,
            null,
            onClick = onClick
        )
}

@Composable
fun PromotionSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This uses TextFilledButton directly with its own colours instead of the primary style.
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = true,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.surfaceVariant,
        onClick = onClick
    )
}
