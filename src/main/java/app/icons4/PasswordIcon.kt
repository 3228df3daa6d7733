package app.icons4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The password sign-in icon: the Material lock.
 */
@Suppress("UnusedReceiverParameter")
fun Icons.Filled.getPasswordIcon(): ImageVector = Icons.Filled.Lock
