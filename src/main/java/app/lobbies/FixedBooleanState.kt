/*
 * Fixed ButtonConfig whose enabled flag is set once, default false.
 */
package app.lobbies

import app.config.ButtonConfig

class FixedBooleanState(
    override val enabled: Boolean = false
) : ButtonConfig
