package app.lobbies

import config.ButtonConfig

/**
 * The password visibility toggle is off unless the caller passes true.
 */
class FixedBooleanState(
    override val isPasswordVisibilityEnabled: Boolean = false
) : ButtonConfig
