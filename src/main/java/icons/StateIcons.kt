package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R

/** The icon of a finished, successful operation. */
@Composable
fun successIcon(): Painter = painterResource(R.drawable.ic_message_success)

/** The icon of a failed operation. */
@Composable
fun errorIcon(): Painter = painterResource(R.drawable.ic_message_error)

/** The icon of an operation still under way. */
@Composable
fun pendingIcon(): Painter = painterResource(R.drawable.ic_message_pending)
