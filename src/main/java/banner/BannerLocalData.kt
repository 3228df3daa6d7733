package banner

import androidx.compose.foundation.ScrollState
import app.graphics.CardColor
import app.lazylist.LazyListState

/**
 * Both scroll states are null by default. Only the card colour has a value.
 */
data class BannerLocalData(
    val cardBackgroundColor: CardColor = CardColor.defaultColor(),
    val scrollState: ScrollState? = null,
    val lazyListState: LazyListState? = null,
)
