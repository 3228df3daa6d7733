package com.selvetia.app.ui.util

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** Whether the soft keyboard is shown, updated as the IME insets change. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberKeyboardState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
