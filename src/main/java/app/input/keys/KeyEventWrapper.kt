package app.input.keys

import android.view.KeyEvent

/**
 * Wraps an Android native [KeyEvent].
 *
 * @param nativeKeyEvent Android native [KeyEvent] for wrapping.
 */
@JvmInline
value class KeyEventWrapper(private val nativeKeyEvent: KeyEvent) {

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
