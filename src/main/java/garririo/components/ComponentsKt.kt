package garririo.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.promo.AppColors
import com.selvetia.melbetgh.R
import dimens.sectionSpacing
import casino.ui.texts.ClickableText
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import app.util4.htmlToAnnotated

/**
 * ChangeLimitButton is a full-width button used to change a limit.
 *
 * @param buttonText the text to be displayed on the button
 * @param modifier the modifier to apply to the button
 * @param enabled a boolean indicating if the button is enabled
 * @param onClick the callback triggered when the button is clicked
 *
 */
@Composable
internal fun ChangeLimitButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = AppConfigHolder.components().primaryButton
    .Content(
        text = buttonText,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        icon = null,
        onClick = onClick
    )

/**
 * LimitAttentionText is a custom Composable widget that displays an attention title
 * followed by HTML-formatted text with clickable links.
 *
 * @param text The main text to be displayed in the widget.
 * @param modifier Optional modifier to customize the widget layout, by default, it occupies the full width.
 * @param attentionTitle Optional title; the default attention text is used when it is null.
 * @param onLinkClick Optional callback invoked when a link within the text is clicked.
 */
@Composable
fun LimitAttentionText(
    text: String,
    modifier: Modifier = Modifier,
    attentionTitle: String? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // The same color is used for the title span and for metadataColor, so both match.
    val textColor = MaterialTheme.colorScheme.onBackground
    val backgroundColor = ThemeWrapper.sportColors.pending.toComposeColor()
    // Only a null title falls back to the localized default. An empty string is kept and gives an
    // empty first line.
    val attentionText = attentionTitle ?: stringResource(R.string.attention_text)
    // The click handler below looks up annotations tagged "link" only, so just the links in the
    // converted HTML that carry that tag respond to taps. The title span has no such tag.
    val annotatedString = buildAnnotatedString {
        // Style of the attention title
        withStyle(
            SpanStyle(
                color = textColor,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(attentionText)
        }
        // The line break keeps the styled title on its own line above the HTML body.
        append("\n")
        // Append the HTML-formatted text after the line break
        append(
            htmlToAnnotated(
                text,
                MaterialTheme.colorScheme.secondary,
                MaterialTheme.colorScheme.onBackground
            )
        )
    }
    // Modifier order matters here. The background and border are drawn on the full width, and the
    // padding comes last so the text sits inside the border rather than under it.
    ClickableText(
        text = annotatedString,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor.copy(alpha = 0.12f),
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = backgroundColor,
                shape = MaterialTheme.shapes.medium
            )
            .padding(AppColors.contentPadding),
        style = MaterialTheme.typography.bodySmall,
        lineHeight = 18.sp,
        color = textColor,
    ) { offset ->
        annotatedString.getStringAnnotations("link", offset, offset)
            .forEach { annotation ->
                // Relative links are resolved against the origin URL
                val url = if (Uri.parse(annotation.item).isAbsolute) annotation.item else "${Config.originUrl?.let { Uri.parse(it) }?.buildUpon()?.appendEncodedPath(annotation.item.removePrefix("/"))?.build()}"
                // Every annotation tagged "link" that covers the tapped offset is reported, and
                // with no onLinkClick the tap does nothing. A relative item such as "/limits"
                // loses its leading slash before it is appended to the origin path, so the joined
                // URL has only one separator.
                onLinkClick?.invoke(url)
            }
    }
}

/**
 * ElroRoWarning is a custom Composable widget designed to display a warning icon
 * next to a warning message.
 *
 * @param text The warning text of the widget.
 * @param modifier Optional modifier to customize the widget layout.
 */
@Composable
fun ElroRoWarning(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The warning color is converted once and used twice: at 12% alpha for the fill and fully
    // opaque for the 1 dp border.
    val backgroundColor = ThemeWrapper.sportColors.pending.toComposeColor()
    // The first padding sits outside the background and gives a margin on the top, start and end
    // only. The bottom has none, so whatever follows sits right against the box. The second
    // padding, after the border, insets the icon and text inside it.
    Row(
        modifier = modifier
            .padding(
                top = AppColors.contentPadding,
                start = AppColors.contentPadding,
                end = AppColors.contentPadding
            )
            .background(
                color = backgroundColor.copy(alpha = 0.12f),
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = backgroundColor,
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                start = AppColors.contentPadding,
                top = AppColors.contentPadding,
                end = AppColors.contentPadding,
                bottom = AppColors.contentPadding
            )
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_self_exclusion_warning),
            contentDescription = "ElroRo",
            modifier = Modifier
        )
        // The text fills the rest of the row after the icon, and its side padding keeps it clear
        // of the icon.
        Text(
            text = text,
            modifier = Modifier
                .padding(PaddingValues(start = AppColors.textPadding(), end = AppColors.textPadding()))
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * ElroRoWarningNew is a custom Composable widget designed to display a warning message
 * followed by the self-exclusion attention text.
 *
 * @param text The main text of the widget.
 * @param modifier Optional modifier to customize the widget layout.
 */
@Composable
fun ElroRoWarningNew(
    text: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = ThemeWrapper.sportColors.pending.toComposeColor()
    // The outer padding sits around both the boxed warning and the attention block below it. The
    // attention block adds its own gap above.
    Column(
        modifier = modifier.padding(
            top = AppColors.contentPadding,
            start = AppColors.contentPadding,
            end = AppColors.contentPadding
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Up Container
        Row(
            modifier = Modifier
                .background(
                    color = backgroundColor.copy(alpha = 0.12f),
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.dp,
                    color = backgroundColor,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(
                    start = AppColors.contentPadding,
                    top = AppColors.contentPadding,
                    end = AppColors.contentPadding,
                    bottom = AppColors.contentPadding
                )
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_self_exclusion_warning),
                contentDescription = "ElroRo",
                modifier = Modifier
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(PaddingValues(start = AppColors.textPadding(), end = AppColors.textPadding()))
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The body and title come from the stored account translations. Passing the title
        // overrides the default attention string.
        LimitAttentionText(
            TranslationsPrefService.account.elroRoText2,
            Modifier
                .padding(top = sectionSpacing, bottom = AppColors.textPadding())
                .fillMaxWidth(),
            attentionTitle = TranslationsPrefService.account.elroRoAttention
        )
    }
}

/**
 * WarningInfo is a custom Composable widget designed to display a warning message
 * along with a title and subtitle.
 *
 * @param title The main title of the widget.
 * @param subtitle The subtitle of the widget.
 * @param modifier Optional modifier to customize the widget layout.
 */
@Composable
fun WarningInfo(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = ThemeWrapper.sportColors.pending.toComposeColor()
    // Unlike ElroRoWarning, this box has no outer margin, so any spacing around it comes
    // from the caller's modifier.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor.copy(alpha = 0.12f),
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = backgroundColor,
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                start = AppColors.contentPadding,
                top = AppColors.contentPadding,
                end = AppColors.contentPadding,
                bottom = AppColors.contentPadding
            )
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_self_exclusion_warning),
            contentDescription = "ElroRo",
            modifier = Modifier
        )
        // Title and subtitle are stacked beside the icon within the same row.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(PaddingValues(start = AppColors.textPadding(), end = AppColors.textPadding()))
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall,
            )
            // The top padding separates the subtitle from the title. It uses a smaller 12 sp line
            // height than the title's 18 sp.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = AppColors.textPadding(),
                            top = AppColors.textPadding(),
                            end = AppColors.textPadding()
                        )
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                lineHeight = 12.sp,
                style = MaterialTheme.typography.bodySmall,
            )

        }
    }
}
