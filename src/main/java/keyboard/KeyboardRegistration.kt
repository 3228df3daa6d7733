package keyboard

/**
 * A registration made by KeyboardVisibility.register; unregister stops its callbacks.
 */
fun interface KeyboardRegistration {
    fun unregister()
}
