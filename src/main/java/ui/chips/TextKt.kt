/*
 * Thin composables over Material3 Text that fix typography, color, line limits and overflow for
 * titles, labels, dialogs and menu values. Explicit arguments such as fontSize, lineHeight and
 * fontWeight are passed alongside a theme style and take precedence over the style's own values.
 * AutoResizedText runs a measure-and-shrink loop through two remembered states. HtmlStyledText
 * keeps the last layout so that taps can be mapped to link annotations.
 */
package ui.chips

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

@Composable
fun AppBarTitle(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    textAlign: TextAlign? = null,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    // The fixed 18.sp overrides the style's font size, and the single line ends in an ellipsis
    // when the text is too long.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
        style = style
    )
}

/**
 * Shrinks the font size step by step while the layout overflows; the text is drawn only once it fits.
 */
@Composable
fun AutoResizedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // Holds the style actually used for layout; it starts from the parameter and is shrunk after
    // each overflowing layout.
    var textStyle by remember { mutableStateOf(style) }
    // Stays false until a layout fits, so oversized intermediate passes are measured but never
    // painted.
    var shouldDraw by remember { mutableStateOf(false) }

    val baseSize = MaterialTheme.typography.labelLarge.fontSize

    // softWrap = false keeps the text on one line, so text that is too long shows up as
    // didOverflowWidth instead of wrapping.
    Text(
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = textStyle,
        softWrap = false,
        modifier = modifier.drawWithContent {
            if (shouldDraw) {
                drawContent()
            }
        },
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // An unspecified font size cannot be scaled, so the theme's labelLarge size is put
                // in first.
                if (style.fontSize.isUnspecified) {
                    textStyle = textStyle.copy(fontSize = baseSize)
                }
                // Shrinks the size by 5%, and writing the state causes a new layout; for example,
                // 20.sp becomes 19.sp, then 18.05.sp, until the width fits.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.95)
            } else {
                // Nothing here sets it back to false, so once a layout fits the text is painted
                // from then on.
                shouldDraw = true
            }
        }
    )
}

@Composable
fun DialogSubTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // FontWeight.Medium and a 20.sp line height are applied over the labelLarge values.
    Text(
        text = text,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = modifier
    )
}

@Composable
fun DialogTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The 20.sp line height is set over headlineSmall and replaces that style's own line height.
    Text(
        text = text,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineSmall,
        modifier = modifier
    )
}

@Composable
fun HtmlStyledText(
    annotated: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    onLinkClick: ((String) -> Unit)? = null
) {
    val uriHandler = LocalUriHandler.current
    // Holds the latest layout result, set from onTextLayout; it is null until the first layout,
    // and taps before then are ignored.
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        text = annotated,
        style = style,
        modifier = modifier.pointerInput(annotated) {
                // pointerInput is keyed on annotated, so the tap detector restarts whenever the
                // text changes.
                detectTapGestures { offset ->
                    textLayout?.let { layout ->
                        val pos = layout.getOffsetForPosition(offset)
                        // Looks up annotations tagged link whose range covers the tapped
                        // character. The first match's item goes to onLinkClick, or to the URI
                        // handler when no callback is given.
                        annotated
                            .getStringAnnotations(
                                tag = "link",
                                start = pos,
                                end = pos
                            )
                            .firstOrNull()?.let { ann ->
                                onLinkClick?.invoke(ann.item) ?: uriHandler.openUri(ann.item)
                            }
                    }
                }
            }
        ,
        onTextLayout = { textLayout = it }
    )
}

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    style: TextStyle = MaterialTheme.typography.bodySmall
) {
    Text(
        text = text,
        color = color,
        textAlign = TextAlign.Start,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
        style = style
    )
}


@Composable
fun LargeLabelText(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
) {
    // Uses bodyLarge with Medium weight and a 24.sp line height, cut to one ellipsized line.
    Text(
        text = title,
        maxLines = 1,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyLarge,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        color = color,
        modifier = modifier
    )
}

@Composable
fun MenuValueText(
    value: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    color: Color = MaterialTheme.colorScheme.outline,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE
) {
    // fontSize defaults to Unspecified, so the style's size is used unless a size is passed. With
    // the default unlimited maxLines, the ellipsis never triggers.
    Text(
        text = value,
        maxLines = maxLines,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
        modifier = modifier
    )
}

@Composable
fun SubTitle(
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Centered across the full width, with normal weight and a 20.sp line height applied over
    // titleSmall.
    Text(
        text = subtitle,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
        modifier = modifier.fillMaxWidth(),
        fontWeight = FontWeight.Normal
    )
}

@Composable
fun SwitchText(
    value: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    textAlign: TextAlign = TextAlign.Start
) {
    // Shows at most two lines, and the second ends in an ellipsis when the text runs longer.
    Text(
        text = value,
        color = color,
        textAlign = textAlign,
        modifier = modifier,
        style = style,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
