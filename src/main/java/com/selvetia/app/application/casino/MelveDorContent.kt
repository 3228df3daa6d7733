/*
 * Keeps snack bar data so that, when invoked inside an animated-visibility scope, it renders the
 * package-level MelveDorContent composable with that data.
 */
package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.melvedor.model.MelveDorSnackBarData

private class MelveDorContent(private val snackBarData: MelveDorSnackBarData) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        com.selvetia.app.application.casino.MelveDorContent(snackBarData)
    }
}
