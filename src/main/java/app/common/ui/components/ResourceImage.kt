/*
 * Wraps Image for a drawable resource id.
 */
package app.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource shown as a decorative image.
 */
@Composable
fun ResourceImage(@DrawableRes resId: Int, modifier: Modifier = Modifier) {
    // A null content description makes accessibility services ignore the image.
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier)
}
