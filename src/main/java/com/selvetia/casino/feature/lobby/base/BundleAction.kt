package com.selvetia.casino.feature.lobby.base

import android.os.Bundle
import w2.m0_2
import w2.u3_2

// Resets the route extras once the surrounding effect is disposed.
class BundleAction(private val routeExtras: Bundle, private val gridType: u3_2<Int>) : m0_2 {

    /**
     * Same reset that a category click in the games list performs.
     */
    override fun a() {
        resetRouteExtras(routeExtras, gridType)
    }
}
