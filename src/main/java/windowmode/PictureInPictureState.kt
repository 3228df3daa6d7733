/*
 * Holds whether the window is in picture-in-picture mode, optionally with a Configuration. Only
 * the flag can be read from outside.
 */
package windowmode

import android.content.res.Configuration

class PictureInPictureState(
    private val inPictureInPictureMode: Boolean
) {

    private var newConfig: Configuration? = null

    constructor(
        inPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) : this(
        inPictureInPictureMode = inPictureInPictureMode
    ) {
        this.newConfig = newConfig
    }

    fun isInPictureInPictureMode(): Boolean =
        inPictureInPictureMode
}
