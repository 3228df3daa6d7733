/*
 * Adapts a constructor-fixed flag, false by default, to ButtonConfig's enabled property.
 */
package app.uitemplate

import app.config.ButtonConfig

class ButtonVisibility(
    private val visible: Boolean = false,
) : ButtonConfig {
    override val enabled: Boolean
        get() = visible
}
