/*
 * Exposes the shared ProfileStateHolder to whatever implements this interface.
 */
package app.state

interface ProfileStateProvider {
    val profileState: ProfileStateHolder
}
