/*
 * Renders one row of a lazy list: a translated "see all" label followed by an arrow icon, both
 * tinted with the theme's secondary colour. Tapping the label hands the held details entity to
 * onGamesClick. The icon has no click handler, so only the label responds to taps.
 */
package bonus.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.data.prefs.TranslationsPrefService
import resources.R

/** "See all" item of the bonus games list; opens the bonus details when clicked. */
internal class BonusFooterContent(
    private val entity: BonusDetailsEntity?,
    private val onGamesClick: (BonusDetailsEntity) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The clickable modifier comes after the first padding. Its touch area therefore
            // covers the text itself and excludes the 16dp start and 8dp end margins.
            Text(
                text = TranslationsPrefService.lobby.seeAll,
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .clickable {
                        // When entity is null the tap does nothing, so onGamesClick only ever
                        // receives a non-null details entity.
                        entity?.let(onGamesClick)
                    }
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // graphicsLayer turns the arrow drawable by 180 degrees. This rotates only how it is
            // drawn; its layout bounds and padding stay in place.
            Icon(
                modifier = Modifier
                    .padding(start = 14.dp, end = 4.dp)
                    .graphicsLayer(rotationZ = 180f),
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
