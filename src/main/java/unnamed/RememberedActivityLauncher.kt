/*
 * Holds the launcher holder filled by rememberLauncherActivityResult, so callers keep one object
 * while registrations change. b forwards the input and options to the holder, and c always throws
 * because the composable handles registration.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import g.b_2
import windowmode.c_2

/**
 * Launcher returned by [rememberLauncherActivityResult]; launches are forwarded to the held launcher.
 */
class RememberedActivityLauncher<I, O> internal constructor(
    private val launcher: LauncherHolder<I>,
    private val contract: State<ActivityResultContract<I, O>>,
) : b_2<I>() {

    override fun b(input: I, options: c_2?) {
        launcher.launch(input, options)
    }

    override fun c() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
