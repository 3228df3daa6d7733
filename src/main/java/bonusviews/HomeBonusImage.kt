/*
 * Draws the bonus image in a box as wide as its space and half as tall. A non-empty mobile banner
 * URL is loaded by Coil's AsyncImage. Otherwise a local drawable picked by getTypeLabelRes is
 * shown. Both scale to fill the width.
 */
package bonusviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.bonus.BonusEntity

/**
 * The bonus's picture at 2:1: its mobile banner when it has one, otherwise the picture of its
 * type.
 */
@Composable
fun HomeBonusImage(bonus: BonusEntity, modifier: Modifier = Modifier) {
    // aspectRatio(2f) after fillMaxWidth sets the height to half the width, so a 360dp-wide slot
    // gives a 180dp-tall image.
    val imageModifier = modifier.fillMaxWidth().aspectRatio(2f)
    // Only an empty URL falls back to the drawable; any non-empty string is handed to Coil as it
    // stands.
    if (bonus.mobileBannerUrl.isNotEmpty()) {
        AsyncImage(
            model = bonus.mobileBannerUrl,
            contentDescription = bonus.name,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth,
        )
    } else {
        Image(
            painter = painterResource(bonus.getTypeLabelRes()),
            contentDescription = bonus.name,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth,
        )
    }
}
