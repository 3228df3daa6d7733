package app.ui.animation

import f4.v_2
import f4.w_2
import f5.r_2

internal fun v_2.toRect(): p3.i_2 {
    // Read once so all four coordinates share one offset value.
    val offset = w_2.f(this)
    return p3.i_2(
        p3.g_2.m(offset),
        p3.g_2.n(offset),
        p3.g_2.m(offset) + r_2.g(a()),
        p3.g_2.n(offset) + r_2.f(a()),
    )
}
