package brush

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntSize
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity.ColorStyle
import kotlin.math.cos
import kotlin.math.sin

/**
 * Turns the jackpot styles sent by the back end into Compose colours and brushes: a style with
 * gradient stops is a linear gradient at its direction (degrees, 0 = upwards, clockwise) across
 * [IntSize]; otherwise it is its single colour. Colours are "#RRGGBB" or "#AARRGGBB"; an unreadable
 * one is transparent.
 */
object BrushUtils {

    fun parseBrush(style: ColorStyle, size: IntSize = IntSize(512, 512)): Brush {
        val stops = style.stops.orEmpty().sortedBy { it.position }
        if (stops.size < 2) return SolidColor(parseColor(style))
        val radians = Math.toRadians((style.directionDegree ?: 180).toDouble())
        val dx = (sin(radians) * size.width / 2).toFloat()
        val dy = (-cos(radians) * size.height / 2).toFloat()
        val center = Offset(size.width / 2f, size.height / 2f)
        return Brush.linearGradient(
            colorStops = stops.map { (it.position / 100f).coerceIn(0f, 1f) to parseColor(it.color) }.toTypedArray(),
            start = center - Offset(dx, dy),
            end = center + Offset(dx, dy),
        )
    }

    /** The style's colour, or its first stop's when it has none. */
    fun parseColor(style: ColorStyle): Color =
        parseColor(style.color ?: style.stops?.minByOrNull { it.position }?.color)

    fun parseColor(color: String?): Color =
        runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrDefault(Color.Transparent)
}
