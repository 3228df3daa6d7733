/*
 * Holds whether the window is in multi-window mode, optionally with a Configuration. Only the flag
 * can be read.
 */
package windowmode

import android.content.res.Configuration

class MultiWindowState(
    private val inMultiWindowMode: Boolean
) {

    private var newConfig: Configuration? = null

    constructor(
        inMultiWindowMode: Boolean,
        newConfig: Configuration
    ) : this(
        inMultiWindowMode = inMultiWindowMode
    ) {
        this.newConfig = newConfig
    }

    fun isInMultiWindowMode(): Boolean =
        inMultiWindowMode
}
