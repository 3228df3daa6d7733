package promotion.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import o4.AnnotatedText
import t2.AppTheme
import t2.Text

@Composable
fun PromotionShortDescriptionText(
    text: AnnotatedText,
    modifier: Modifier = Modifier,
) {
    // Descriptions are cut off after two lines, so one entry is at most 40sp of text tall.
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.secondaryText,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
        maxLines = 2,
        style = AppTheme.typography.shortDescription
    )
}
