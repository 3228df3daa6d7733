package app.layout.cache

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class LazyMeasuredItem(
    override val index: Int,
    override val key: Any,
    private val items: List<Placeable>,
    override val isVertical: Boolean,
    mainAxisPadding: Int,
    override val crossAxisSize: Int,
    override val spacing: Int,
    private val beforeContent: Int,
    private val afterContent: Int,
    private val contentType: Any?,
    private val animator: LazyLayoutItemAnimator,
    override val size: Long
) : MeasuredItem, LazyLayoutMeasuredItem {

    override var isScrolling = false

    // max main axis size of the placeables
    private val maxMainAxis = items.maxOfOrNull {
        // An empty placeable list makes maxOfOrNull return null, so the size falls back to 0.
        if (isVertical) it.height else it.width
    } ?: 0

    /**
     * Clamped so negative padding cannot make the size negative: heights 40 and 60 with padding 8
     * give 68, and padding -100 gives 0.
     */
    override val contentSize = (maxMainAxis + mainAxisPadding).coerceAtLeast(0)

    private var startOffset: Int = 0

    private var endOffset: Int = 0

    private fun IntOffset.mainAxisOf(): Int = if (isVertical) y else x

    private val maxCrossAxis = items.maxOfOrNull {
        if (isVertical) it.width else it.height
    } ?: 0

    // main axis size of the layout, -1 until the item is positioned
    private var position: Int = -1

    // measured size, cross axis by main axis when vertical
    override val initialOffset =
        if (isVertical) IntSize(maxCrossAxis, maxMainAxis) else IntSize(maxMainAxis, maxCrossAxis)

    // current placement offset
    override var offset = IntOffset.Zero
        private set

    /**
     * The index is ignored, so every placeable shares the same offset.
     */
    override fun getPlacementOffset(index: Int): IntOffset = offset

    /**
     * Shifts [offset] by [delta] along the main axis unless [isScrolling] is set.
     */
    fun scrollBy(delta: Int) {
        if (!isScrolling) {
            // Only the main axis moves and the cross axis is kept: vertical (10, 100) with delta
            // -30 becomes (10, 70).
            offset = IntOffset(if (isVertical) offset.x else offset.x + delta, if (isVertical) offset.y + delta else offset.y)
            repeat(itemCount) { index ->
                animator.d(key, index)
            }
        }
    }

    override val itemCount: Int
        get() = items.size

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until itemCount.
     */
    override fun getContentType(index: Int): Any? = items[index].parentData

    val mainAxisOffset get() = offset.mainAxisOf()

    /**
     * Positions the item, taking the layout's main axis size from [endOffset] when vertical
     * and from [startOffset] otherwise.
     */
    override fun placeAt(
        offsetOnCrossAxis: Int,
        sizeOfCrossAxis: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        // These parameters shadow the fields of the same name; setPlacement recomputes the fields
        // itself.
        val mainAxisOffset = if (isVertical) endOffset else startOffset
        setPlacement(offsetOnCrossAxis, sizeOfCrossAxis, mainAxisOffset)
    }

    /**
     * Places every placeable at [offset] plus the context's placement offset, mirrored along
     * the main axis for reverse layouts.
     */
    fun Placeable.PlacementScope.placeItems(
        context: ItemPlacementContext,
    ) {
        // Throws IllegalArgumentException until setPlacement or setPosition has run.
        require(position != -1) { "position() should be called first" }
        repeat(items.size) { index ->
            val placeable = items[index]
            val mainAxisSize = if (isVertical) placeable.height else placeable.width
            // A local snapshot that shadows the property for the rest of this iteration.
            val offset = offset
            animator.d(key, index)
            with(context) {
                val place = if (isReverseLayout) {
                    // Mirrors the main axis inside position: position 1000, offset.y 100 and
                    // height 50 place the top at 850. The cross axis is not mirrored.
                    IntOffset(if (isVertical) offset.x else position - offset.x - mainAxisSize, if (isVertical) position - offset.y - mainAxisSize else offset.y)
                } else {
                    offset
                }
                // The context's placement offset is added after mirroring, so it is never
                // mirrored.
                placeable.placeWithLayer(
                    place + placementOffset
                )
            }
        }
    }

    /**
     * Stores the layout's main axis size and sets [offset] from the two axis offsets.
     */
    fun setPlacement(
        offsetOnCrossAxis: Int,
        sizeOfCrossAxis: Int,
        mainAxisOffset: Int
    ) {
        position = mainAxisOffset
        // startOffset does not depend on mainAxisOffset. With mainAxisOffset 500, beforeContent 16
        // and afterContent 24, start is -16 and end is 524.
        startOffset = -beforeContent
        endOffset = mainAxisOffset + afterContent

        offset = if (isVertical) {
            IntOffset(sizeOfCrossAxis, offsetOnCrossAxis)
        } else {
            IntOffset(offsetOnCrossAxis, sizeOfCrossAxis)
        }
    }


    /**
     * Starts true and changes only through setPlaced.
     */
    var isPlaced: Boolean = true
        private set

    fun setPlaced(value: Boolean) {
        isPlaced = value
    }

    fun setPosition(
        position: Int
    ) {
        this.position = position
        // startOffset and offset are left as they were.
        endOffset = position + afterContent
    }

    override fun toString(): String {
        return super.toString()
    }
}
