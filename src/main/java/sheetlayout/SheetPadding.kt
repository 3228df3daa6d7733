package sheetlayout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a bottom sheet's content clear of the navigation bar and of the keyboard. */
fun Modifier.sheetPadding(): Modifier = navigationBarsPadding().imePadding()
