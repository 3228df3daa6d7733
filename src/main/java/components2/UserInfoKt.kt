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
import button.FilledButton
import card.BaseCard
import dimens.contentPadding
import dimens.contentSpacing
import drawables.drawable
import html.annotatedFromHtmlOrDefault
import app.ui.message.StateImage
import resources.R
import casino.ui.texts.ClickableText
import theme.sportColors
import theme.toColorLong

@Composable
fun userInfo(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    label: String? = null,
    buttonText: String? = null,
    showButton: Boolean = false,
    buttonDisabled: Boolean = false,
    backgroundColor: Color = sportColors.accent.toColorLong(),
    @DrawableRes icon: Int = R.drawable.ic_exclamation_mark,
    onTap: ((String) -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // Card fill and border share the background at 10% alpha, so the border blends into the fill;
    // the full color stays for the icon badge.
    val borderColor = backgroundColor.copy(alpha = 0.1f)
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = borderColor,
        border = BorderStroke(
            width = 1.dp,
            color = borderColor
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.i()
        ) {
            // The icon badge uses the full, opaque backgroundColor at 36dp.
            StateImage(
                modifier = Modifier
                    .padding(start = contentSpacing)
                    .size(36.dp),
                backgroundColor = backgroundColor,
                res = drawable(icon)
            )
            Column(
                modifier = Modifier.padding(contentPadding)
            ) {
                // The label row is drawn only when label is non-null.
                label?.let {
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(bottom = contentSpacing)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.a(),
                        color = MaterialTheme.colorScheme.u()
                    )
                }
                // Text is parsed by annotatedFromHtmlOrDefault; a tapped value goes to onTap, and
                // taps do nothing when onTap is null.
                ClickableText(
                    text = text.annotatedFromHtmlOrDefault { tap -> onTap?.invoke(tap) },
                    modifier = Modifier
                        .padding(bottom = contentSpacing)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.c(),
                    color = MaterialTheme.colorScheme.u(),
                    fontSize = 16.sp
                )
                // The button needs showButton, a non-empty buttonText and a non-null
                // onButtonClick; buttonDisabled keeps it visible but disabled.
                if (showButton && !buttonText.isNullOrEmpty()) onButtonClick?.let {
                    FilledButton(
                        text = buttonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(),
                        enabled = !buttonDisabled,
                        containerColor = MaterialTheme.colorScheme.O(),
                        contentColor = MaterialTheme.colorScheme.W(),
                        onClick = onButtonClick
                    )
                }
            }
        }
    }
}
