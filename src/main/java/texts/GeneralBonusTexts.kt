package texts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.selvetia.casino.domain.entity.bonus.BonusEntity

/** The bonus type line at the top of a bonus card. */
@Composable
fun GeneralBonusTypeText(typeText: String, modifier: Modifier = Modifier) {
    Text(
        text = typeText,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The bonus name under the card's header; a bonus without a name shows nothing. */
@Composable
fun GeneralBonusNameText(bonus: BonusEntity, modifier: Modifier = Modifier) {
    Text(
        text = bonus.name.orEmpty(),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium,
    )
}
