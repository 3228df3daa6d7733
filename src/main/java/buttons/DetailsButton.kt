package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService

/** The full-width link at the foot of a bonus card that opens the bonus's details. */
@Composable
fun DetailsButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    AppTextButton(
        text = TranslationsPrefService.offers.bonusDetails,
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    )
}
