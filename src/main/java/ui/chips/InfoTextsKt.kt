/*
 * Three composables wrap Material3 Text with fixed theme typography and colors, and all three fill
 * the available width. Only DescriptionText parses its input as HTML before showing it.
 */
package ui.chips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.promo.AppColors

/**
 * Description text rendered from an HTML string.
 */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = androidx.compose.ui.text.buildAnnotatedString {
            // The string is parsed in legacy mode, where block elements are separated by blank
            // lines. The null image getter and tag handler leave images and unknown tags without
            // custom handling.
            append(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
        },
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Caption or secondary note text.
 */
@Composable
fun NoteText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.secondary
    )
}

/**
 * Secondary description text with vertical padding and a fixed line height.
 */
@Composable
fun SubDescriptionText(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The vertical padding is applied before fillMaxWidth, so it adds space above and below the
    // full-width text.
    Text(
        text = text,
        modifier = modifier
            .padding(vertical = AppColors.verticalPadding)
            .fillMaxWidth(),
        lineHeight = 16.sp,
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
}
