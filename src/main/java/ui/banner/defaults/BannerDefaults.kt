package ui.banner.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The banners' padding around a row or pager and the space between its items. */
object BannerDefaults {
    val ContentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
    val ItemSpacing: Dp = 8.dp

    fun contentPadding(): PaddingValues = ContentPadding

    fun spacing(): Dp = ItemSpacing

    fun itemSpacing(): Dp = ItemSpacing
}

/** The space a pager's page leaves at its end, beside the pager's page spacing. */
val pageEndPadding: Dp = 0.dp

/** A row item's least size: 132dp wide, at the vertical cards' 5:7. */
fun defaultBannerSize(): DpSize = DpSize(132.dp, 185.dp)

/** The space above and below a banner card's row. */
val bannerVerticalPadding: Dp = 8.dp
