/*
 * Shows one BonusGameEntity inside a GameCard. The whole card is the click target and hands the
 * same model back to openGame. The picture prefers the vertical image and falls back to the
 * product image.
 */
package footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import jackpot.GameCard
import ui.components.image.ShapedImage

/**
 * One game of a bonus in the games grid: its picture and name; a tap opens the game.
 */
@Composable
fun BonusGameCard(
    model: BonusGameEntity,
    modifier: Modifier = Modifier,
    openGame: (BonusGameEntity) -> Unit,
) {
    GameCard(modifier = modifier, onClick = { openGame(model) }) {
        Column {
            // Full width with a 3:4 ratio makes the height follow the cell width: a 120dp cell
            // gets a 160dp-tall picture.
            ShapedImage(
                model = model.verticalImageUrl ?: model.productImageUrl,
                modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f),
                contentDescription = model.gameName,
            )
            // A single line with an ellipsis keeps long names from changing the card's height. A
            // null name shows an empty text, while the content description passes the null as is.
            Text(
                text = model.gameName.orEmpty(),
                modifier = Modifier.padding(4.dp),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
