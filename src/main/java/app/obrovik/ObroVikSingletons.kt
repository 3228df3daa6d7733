package app.obrovik

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

/**
 * Private to this file, so the empty loading content is usable only here.
 */
private object ObroVikSingletons {
    object LoadingLayoutContent {
        // Content of the loading layout is intentionally empty.
        @Composable
        fun BoxScope.renderContent() {
        }
    }
}
