package ui.appbar.items

import android.graphics.PointF
import androidx.compose.ui.graphics.painter.Painter

/** What the large bar shows: a title or the logo, a counter, a coloured action and an accessory. */
interface LargeBarItems {
    fun title(): String?
    fun logo(): Painter
    fun isCounterVisible(): Boolean
    fun count(): Int
    fun onCounterClick(): (PointF) -> Unit
    fun isColoredActionVisible(): Boolean
    fun onColoredActionClick(): () -> Unit
    fun isAccessoryVisible(): Boolean
    fun accessory(): Painter
}
