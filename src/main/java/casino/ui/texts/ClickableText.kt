/*
 * Renders annotated text and reports which character offset the user tapped. BasicText's
 * onTextLayout callback stores the latest layout in remembered state, and the tap detector reads
 * it to turn a tap position into an offset. When disabled, no tap handling is attached and the
 * default color is dimmed.
 */
package casino.ui.texts

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    color: Color? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onClick: ((Int) -> Unit)? = null
) {
    // A non-null color always wins; otherwise the theme's onSurface color is used, at 40% alpha
    // when disabled.
    val truncatedColor = color ?: if (enabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    }

    // This holds the layout across recompositions so that the tap handler, which restarts only
    // when onClick changes, reads the latest layout.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Maps a tap position to the character offset in the last laid-out text.
    val pressIndicator = Modifier.pointerInput(onClick) {
        detectTapGestures { offset ->
            val layoutResult = textLayoutResult.value
            // Taps that arrive before the first layout, or when onClick is null, are ignored.
            if (layoutResult != null && onClick != null) {
                onClick.invoke(layoutResult.getOffsetForPosition(offset))
            }
        }
    }

    // The style's color and lineHeight are always replaced, so an Unspecified lineHeight discards
    // any line height set in the style.
    BasicText(
        text = text,
        modifier = modifier.then(if (enabled) pressIndicator else Modifier),
        style = style.copy(
            color = truncatedColor,
            lineHeight = lineHeight
        ),
        onTextLayout = { layoutResult ->
            textLayoutResult.value = layoutResult
            onTextLayout(layoutResult)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
