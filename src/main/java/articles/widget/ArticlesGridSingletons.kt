/*
 * Provides two reusable lazy-grid cell contents: a centered progress spinner for the loading state
 * and a full-size no-result view for an empty news list. Each is a value typed as a
 * `LazyGridItemScope` extension, so a grid can pass it straight in as item content.
 */
package articles.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.EmptyState
import app.casino.lobby.NoResultView

/**
 * Held as vals in an object, so each lambda is built once and then shared by every grid that uses
 * it.
 */
internal object ArticlesGridSingletons {

    // Grid item showing a progress indicator
    val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is capped at 200dp each way, which matches the 200dp box height, so it
            // never grows past its cell.
            CircularProgressIndicator(
                modifier = Modifier.sizeIn(maxWidth = 200.dp, maxHeight = 200.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }

    // Grid item shown when there are no news articles
    val emptyNewsItem: @Composable LazyGridItemScope.() -> Unit = {
        NoResultView(
            EmptyState.EmptyNews,
            Modifier.fillMaxSize()
        )
    }
}
