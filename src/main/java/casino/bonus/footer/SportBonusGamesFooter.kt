/*
 * Draws the footer for sport-type bonuses as a full-width column. The column holds the artwork,
 * two centred translated captions and a tappable link row that calls allSportsClick. Version 2
 * bonuses show one wide banner image, and others show a row of five small sport icons. The three
 * strings are read from TranslationsPrefService.offers during composition.
 */
package casino.bonus.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons5.IconIds
import app.resources.DrawableResources
import bonus.footer.FooterGameIcon
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R.drawable as IconDrawables
import app.promo.AppColors

@Composable
fun CDSportBonusGamesFooter(bonus: BonusEntity, allSportsClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isVersion2 only swaps the artwork, so the captions and link row below are the same for
        // both versions.
        if (bonus.isVersion2) {
            Image(
                painter = painterResource(DrawableResources.ic_sport_bonus_all_games),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = AppColors.spacingLarge, bottom = AppColors.spacingSmall)
                    .fillMaxWidth()
            )
        }
        else {
            // The row is start-aligned and does not scroll, so the five icons sit side by side at
            // their own sizes from the left edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The first icon id comes from IconIds and the other four from DrawableResources,
                // so FooterGameIcon is given ids from both sources.
                FooterGameIcon(IconIds.ic_sport_1_colored)
                FooterGameIcon(DrawableResources.ic_sport_bonus_2)
                FooterGameIcon(DrawableResources.ic_sport_bonus_3)
                FooterGameIcon(DrawableResources.ic_sport_bonus_4)
                FooterGameIcon(DrawableResources.ic_sport_bonus_5)
            }
        }
        // Both captions allow at most three lines and are cut with an ellipsis after that. The
        // title uses onSurfaceVariant with SemiBold, and the body text below uses outline with
        // Medium.
        Text(
            text = TranslationsPrefService.offers.allSports,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.spacingSmall),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The larger top spacing separates this description from the title above it.
        Text(
            text = TranslationsPrefService.offers.allSportsText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.spacingLarge),
            color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // clickable comes before padding in the chain, so the 20dp padding lies inside the touch
        // area and a tap anywhere in the padded row calls allSportsClick.
        Row(
            modifier = Modifier
                .clickable(onClick = allSportsClick)
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentSize keeps the label only as wide as its text, so the arrow sits 14dp
            // after the text rather than at the far edge.
            Text(
                text = TranslationsPrefService.offers.sportButton,
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // The back-arrow drawable is rotated 180 degrees so it points forward. graphicsLayer
            // rotation changes only the drawing, not the measured size, so the row layout is
            // unchanged.
            Icon(
                painter = painterResource(IconDrawables.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 14.dp)
                    .graphicsLayer(rotationZ = 180F),
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
