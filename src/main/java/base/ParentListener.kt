package base

/** A page's host that follows the page's list scrolling, by the scrolled distance in pixels. */
interface ParentListener {
    fun onToolbarOffsetChanged(offsetDeltaY: Int)
}
