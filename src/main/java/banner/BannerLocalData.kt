package banner

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color

/**
 * Both scroll states are null by default, and the card colour is unspecified.
 */
data class BannerLocalData(
    val cardBackgroundColor: Color = Color.Unspecified,
    val scrollState: ScrollState? = null,
    val lazyListState: LazyListState? = null,
)
