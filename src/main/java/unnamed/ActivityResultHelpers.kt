/*
 * Gives Compose a launcher for an activity result contract that stays the same object across
 * recompositions. A DisposableEffect registers the contract with the composition's registry and
 * stores the resulting launcher in a remembered holder. Results pass through updated state, so the
 * latest onResult runs. The returned launcher forwards to the holder, so launching works only
 * after the effect has run.
 */
package unnamed

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

@Composable
fun <I, O> rememberLauncherActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): RememberedActivityLauncher<I, O> {
    val stableContract = rememberUpdatedState(contract)

    val currentOnResult = rememberUpdatedState(onResult)

    // Saved across recreation, so the same registry key is reused and a pending result can still
    // be delivered under it.
    val key = rememberSaveable {
        generateUuid()
    }

    val registryOwner = LocalActivityResultRegistryOwner.current
        ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val registry = registryOwner.activityResultRegistry

    val launcherHolder = remember {
        LauncherHolder<I>()
    }

    // Remembered, so callers keep one launcher object even when the effect registers again and
    // replaces the launcher in the holder.
    val stableLauncher = remember {
        RememberedActivityLauncher(
            launcherHolder,
            stableContract
        )
    }

    // Registers again when the registry, key or contract changes; contract is the raw parameter
    // here, so passing a new contract instance starts a new registration.
    DisposableEffect(registry, key, contract) {
        registerResultListener(
            launcherHolder = launcherHolder,
            registry = registry,
            key = key,
            contract = contract,
            currentOnResult = currentOnResult
        )
    }

    return stableLauncher
}

private fun <O> dispatchResult(
    currentOnResult: State<(O) -> Unit>,
    it: O
) {
    // Reads the state at delivery time rather than at registration, so a lambda changed after
    // registering is still the one called.
    currentOnResult.value.invoke(it)
}

private fun generateUuid(): String = UUID.randomUUID().toString()

private fun <I, O> registerResultListener(
    launcherHolder: LauncherHolder<I>,
    registry: ActivityResultRegistry,
    key: String,
    contract: ActivityResultContract<I, O>,
    currentOnResult: State<(O) -> Unit>,
): DisposableEffectResult {
    launcherHolder.setLauncher(
        registry.register(key, contract) {
            dispatchResult(
                currentOnResult = currentOnResult,
                it = it
            )
        }
    )

    return EmptyDisposable()
}
