package garnebex

/**
 * Told when a promotions page has new content, so that the pager holding it can measure again.
 */
interface HeightUpdateListener {
    fun onHeightChanged()
}
