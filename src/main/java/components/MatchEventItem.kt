/*
 * Holds the shared text label used by match rows, and a score block that stacks home and away
 * scores with optional team logos. TextLabel wraps Text with end alignment, an ellipsis and an Int
 * color. TopMatchesEventInfo puts the home row above the away row inside a weighted column. It
 * decides once, on first composition, whether to load both logos through AppUrls.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import dimens.contentSpacing as contentPadding
import dimens.itemSpacing
import ui.components.image.ImageLoader
import app.imageloading.LogoCategory
import app.theme.ThemeWrapper
import com.selvetia.app.utils.AppUrls

/**
 * color is an Int passed to Color(Int). Text is capped at two lines unless maxLines says otherwise.
 */
@Composable
fun TextLabel(text: String, style: TextStyle, modifier: Modifier, fontSize: TextUnit = TextUnit.Unspecified, color: Int = ThemeWrapper.sportColors.textColor, maxLines: Int = 2) {
    // Text is end-aligned and ends with an ellipsis past maxLines. The Int color is converted with
    // Color(Int), which reads it as packed ARGB.
    Text(
        text = text,
        modifier = modifier,
        color = Color(color),
        fontSize = fontSize,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

/**
 * A null score shows as empty text. Logos appear only if both ids pass the check below.
 */
@Composable
fun TopMatchesEventInfo(modifier: Modifier, homeScore: String? = null, awayScore: String? = null, homeLogoUrl: String?, awayLogoUrl: String?) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = contentPadding), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column the row's remaining width. As the only child, it fills the
        // whole row.
        Column(modifier = Modifier.weight(1f)) {
            // Logos are shown only when both ids are present and contain no "_"
            val showLogos = remember {
                // Both null checks come before the contains calls, so contains only runs on
                // non-null values. remember has no key, so the result is fixed on first
                // composition. For example, a home id of "12_3" hides both logos, even if a later
                // id would pass.
                !(
                    homeLogoUrl.isNullOrEmpty() ||
                        awayLogoUrl.isNullOrEmpty() ||
                        homeLogoUrl.contains("_") ||
                        awayLogoUrl.contains("_")
                )
            }

            // --- Home side ---
            Row {
                // The logo URL comes from the id with the TEAM category. Padding is applied after
                // the 20dp size and clip, so it sits inside the 20dp box.
                if (showLogos) ImageLoader(
                    model = AppUrls.getLogoUrl(homeLogoUrl, type = LogoCategory.TEAM),
                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)).padding(end = itemSpacing),
                    contentDescription = "header",
                    contentScale = ContentScale.FillWidth
                )
                TextLabel(text = homeScore ?: "", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(end = itemSpacing), color = ThemeWrapper.sportColors.scoreColor)
            }

            // --- Away side ---
            Row {
                if (showLogos) ImageLoader(
                    model = AppUrls.getLogoUrl(awayLogoUrl, type = LogoCategory.TEAM),
                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)).padding(end = itemSpacing),
                    contentDescription = "header",
                    contentScale = ContentScale.FillWidth
                )
                // Only the away label gets the extra 8dp top padding, which separates it from the
                // home row.
                TextLabel(text = awayScore ?: "", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp, end = itemSpacing), color = ThemeWrapper.sportColors.scoreColor)
            }
        }
    }
}
