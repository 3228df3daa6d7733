package autologin

/**
 * Whether a stored account signs in by itself at start; like the app's other feature flags, it
 * stands on.
 */
object AutoLoginConfig {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
