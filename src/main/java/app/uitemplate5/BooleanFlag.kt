/*
 * Supplies a ButtonConfig whose enabled state is one fixed Boolean.
 */
package app.uitemplate5

import app.config.ButtonConfig

/**
 * Omitting the argument yields enabled = false.
 */
internal class BooleanFlag(override val enabled : Boolean = false) : ButtonConfig
