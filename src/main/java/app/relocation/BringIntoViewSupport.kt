package app.relocation

import androidx.compose.foundation.relocation.b_2
import f5.s
import h4.j_2
import h4.k_2
import p3.i_2
import p3.n_2

// Asks the nearest parent to bring this node into view. Without an explicit
// rectangle, the node's own bounds are used while its layout is still attached.
internal suspend fun j_2.BringIntoView(captureRequest: i_2? = null) {
    // Returns before any request is made when this check fails.
    if (!v().c2()) return

    val initialLayoutInfo = k_2.k(this)

    // Nothing happens when no requester is found for this node.
    b_2.c(this)?.let { bringIntoViewRequester ->
        bringIntoViewRequester.F0(initialLayoutInfo) {
            // An explicit rectangle wins; the bounds fallback is built inside the lambda and
            // yields null when neither is available.
            captureRequest ?: initialLayoutInfo.takeIf { it.d() }?.let {
                n_2.c(s.e(it.a()))
            }
        }
    }
}
