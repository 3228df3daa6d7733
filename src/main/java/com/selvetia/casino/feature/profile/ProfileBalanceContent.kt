/*
 * Shows a snackbar host whose host state is read from the given state object.
 */
package com.selvetia.casino.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import snackbar.SnackBarHost

class ProfileBalanceContent(
    private val state: State<Any?>,
) {
    @Composable
    fun Content() {
        SnackBarHost(
            hostState = state.snackBarHostState
        )
    }
}
