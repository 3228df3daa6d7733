/*
 * Composable helpers that return a grid or scroll state. The state jumps back to the top whenever
 * AppDialogManager's loading LiveData turns true, and the helper then posts false to reset that
 * flag.
 */
package app.extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import app.consent2.AppDialogManager

@Composable
fun rememberJumpScrollLazyGridState(): LazyGridState {
    val listState = rememberLazyGridState()
    val scrollState = AppDialogManager.loadingLiveData
        .observeAsState(false)

    // The effect is keyed on the observed value, so it reruns on each change. Posting false
    // afterwards lets the next true emission trigger another jump.
    LaunchedEffect(scrollState.value) {
        if (scrollState.value) {
            listState.scrollToItem(0)
            AppDialogManager.postLoadingVisibility(false)
        }
    }
    return listState
}

@Composable
fun rememberJumpScrollState(
    scrollState: ScrollState = rememberScrollState()
): ScrollState {
    val listState = AppDialogManager.loadingLiveData
        .observeAsState(false)

    LaunchedEffect(listState.value) {
        if (listState.value) {
            // This version animates the scroll, whereas the grid version snaps with scrollToItem.
            scrollState.animateScrollTo(0)
            AppDialogManager.postLoadingVisibility(false)
        }
    }
    return scrollState
}
