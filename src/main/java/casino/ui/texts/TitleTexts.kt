/*
 * Two small text composables for titles. The menu group title sets the title in a row and can add
 * one badge after it. The screen title is centred titleMedium text whose colour can be overridden.
 */
package casino.ui.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import badge.BadgeListRow
import com.selvetia.casino.domain.enums.badges.BadgeEntity

/** The title of a menu group, with the group's badge after it when there is one. */
@Composable
fun MenuGroupTitle(
    title: String,
    modifier: Modifier = Modifier,
    badgeType: BadgeEntity? = null,
    titleStyle: TextStyle = MaterialTheme.typography.titleSmall,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
) {
    // Centred vertically, so the badge lines up with the title text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = titleStyle, color = titleColor)
        // One badge is wrapped in a single-item list for the row composable. Nothing is drawn when
        // badgeType is null.
        badgeType?.let { BadgeListRow(listOf(it)) }
    }
}

/** A screen's centred title text. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
) {
    // Centring only shows when the text gets more width than it needs, for example from a
    // fillMaxWidth in the modifier.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium,
        color = color,
        textAlign = TextAlign.Center,
    )
}
