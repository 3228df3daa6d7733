package promotion.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.AppButton
import designsystem.ButtonsHolder

@Composable
fun PromotionClaimButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The unnamed null fills Button's fourth parameter. Kotlin accepts it only because the named
    // arguments before it stay in their own positions.
    ButtonsHolder.getComponents().getButtons()
        .Button(
            text = text,
            modifier = modifier,
            isEnabled = enabled,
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
    ButtonsHolder.getComponents().getButtons()
        .Button(
            text = text,
            modifier = modifier,
            isEnabled = true,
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
    // This uses AppButton directly with its own colours instead of the ButtonsHolder buttons.
    AppButton(
        text = text,
        modifier = modifier,
        isEnabled = true,
        background = MaterialTheme.colorScheme.H(),
        contentTextColor = MaterialTheme.colorScheme.V(),
        onClick = onClick
    )
}
