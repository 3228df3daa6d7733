package banner

import androidx.compose.runtime.compositionLocalOf

/**
 * The banner data of the enclosing screen; banners read their scroll state from it.
 */
val LocalBannerData = compositionLocalOf { BannerLocalData() }
