/*
 * Renders a notice card: a coloured state icon beside an optional label, clickable annotated text
 * and an optional filled button. backgroundColor drives the tints: the icon uses it directly, and
 * the card's fill and border use it at 10% alpha. Link taps and button clicks are passed out
 * through the callbacks, so the card keeps no state of its own.
 */
package components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import ui.button.FilledButton
import app.ui.components.BaseCard
import app.promo.AppColors
import dimens.contentSpacing
import app.ui.message.StateImage
import resources.R
import casino.ui.texts.ClickableText
import app.theme.ThemeWrapper
import app.theme.toComposeColor

@Composable
fun userInfo(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    label: String? = null,
    buttonText: String? = null,
    showButton: Boolean = false,
    buttonDisabled: Boolean = false,
    backgroundColor: Color = ThemeWrapper.sportColors.accentColor.toComposeColor(),
    @DrawableRes icon: Int = R.drawable.ic_exclamation_mark,
    onTap: ((String) -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // Fill and border both use backgroundColor at alpha 0.1. For example, an opaque red accent
    // becomes red at 10% opacity in both.
    val borderColor = backgroundColor.copy(alpha = 0.1f)
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = borderColor,
        border = BorderStroke(
            width = 1.dp,
            color = borderColor
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the full-strength backgroundColor, so it stands out against
            // the faint card.
            StateImage(
                modifier = Modifier
                    .padding(start = contentSpacing)
                    .size(36.dp),
                color = backgroundColor,
                icon = painterResource(icon)
            )
            Column(
                modifier = Modifier.padding(AppColors.contentPadding)
            ) {
                // When label is null, no Text is emitted and the annotated text becomes the first
                // row of the column.
                label?.let {
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(bottom = contentSpacing)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // A tap on a "link" annotation hands its target to onTap; taps do nothing when
                // onTap is null.
                ClickableText(
                    text = text,
                    modifier = Modifier
                        .padding(bottom = contentSpacing)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 16.sp),
                    color = MaterialTheme.colorScheme.onSurface,
                ) { offset ->
                    text.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onTap?.invoke(it.item) }
                }
                // The button shows only when showButton is true, buttonText has characters and
                // onButtonClick is non-null. If any of these fails, the button is left out
                // entirely rather than disabled. buttonDisabled only sets enabled to false on a
                // button that is shown.
                if (showButton && !buttonText.isNullOrEmpty()) onButtonClick?.let {
                    // The isNullOrEmpty check lets buttonText be used here as non-null, because
                    // its contract rules out null when it returns false.
                    FilledButton(
                        text = buttonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(),
                        enabled = !buttonDisabled,
                        containerColor = MaterialTheme.colorScheme.onTertiary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        onClick = onButtonClick
                    )
                }
            }
        }
    }
}
