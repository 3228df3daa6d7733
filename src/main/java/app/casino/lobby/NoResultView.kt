/*
 * Renders an empty-state screen for a given EmptyState: a box filling the available space centres
 * a column that holds the state's image above its message text.
 */
package app.casino.lobby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.promo.AppColors
import com.selvetia.casino.domain.enums.EmptyState

/**
 * Centered empty-state layout with an image and a message.
 */
@Composable
fun NoResultView(
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center
) {
    // Shared spacing padding keeps the content off the box edges, and the column centres the image
    // and text on both axes.
    Column(
        modifier = Modifier.padding(AppColors.spacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The content description reuses the message text, so screen readers say the same words
        // shown below; ContentScale.Inside can shrink the drawable to fit the padded width but
        // never enlarges it.
        Image(
            painter = painterResource(emptyState.resId),
            contentDescription = emptyState.text,
            modifier = Modifier
                .padding(AppColors.spacing())
                .fillMaxWidth(),
            contentScale = ContentScale.Inside
        )

        // Colour and text style come from the current MaterialTheme, so the message follows theme
        // changes; centred alignment keeps wrapped lines balanced.
        Text(
            text = emptyState.text,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
