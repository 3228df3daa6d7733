package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

/** The round forward button at the end of a section header; showArrow draws its arrow. */
@Composable
fun ButtonForward(
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        if (showArrow) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = TranslationsPrefService.lobby.seeAll,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/** The chevron at the end of a clickable section header. */
@Composable
fun SeeAllIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right_small),
        contentDescription = TranslationsPrefService.lobby.seeAll,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.primary,
    )
}
