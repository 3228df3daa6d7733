/*
 * Maps each background animation to a resource id, and Default yields 0.
 */
package countdown

import app.common.BackgroundRes

internal fun BackgroundAnimation.toBackgroundResId(): Int = when (this) {
    BackgroundAnimation.Default -> 0
    BackgroundAnimation.Blue -> BackgroundRes.background_blue
    BackgroundAnimation.ColorFul -> BackgroundRes.background_colorful
}
