package listeners

/**
 * Told when the soft keyboard opens or closes.
 */
fun interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
