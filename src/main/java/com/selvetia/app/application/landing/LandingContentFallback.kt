package com.selvetia.app.application.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * What a landing route with no screen of its own shows: an empty page under the bars.
 */
@Composable
fun LandingContentFallback() {
    Box(modifier = Modifier.fillMaxSize())
}
