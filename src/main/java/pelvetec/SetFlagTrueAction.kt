/*
 * Zero-argument callback that sets a shared Compose boolean state to true; repeated calls change
 * nothing.
 */
package pelvetec

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
