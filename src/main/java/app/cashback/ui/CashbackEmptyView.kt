/*
 * Draws the empty-list placeholder for cashback requests: a fixed illustration from
 * EmptyState.EmptyCashbackRequests, a contentSpacing gap, then the caller's centered message. The
 * caller chooses the wording, while the picture and its content description stay fixed.
 */
package app.cashback.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import dimens.contentSpacing
import com.selvetia.casino.domain.enums.EmptyState

@Composable
fun CashbackEmptyView(
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Inside shrinks the image only if it is larger than its bounds and never
        // enlarges it, keeping its aspect ratio.
        Image(
            painter = painterResource(EmptyState.EmptyCashbackRequests.resId),
            contentDescription = EmptyState.EmptyCashbackRequests.text,
            modifier = Modifier,
            contentScale = ContentScale.Inside,
        )

        Spacer(
            modifier = Modifier.height(contentSpacing)
        )

        Text(
            modifier = Modifier,
            text = message,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}
