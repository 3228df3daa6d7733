package app.snackbar

import androidx.compose.material3.SnackbarDuration

/**
 * What an advanced snackbar popup shows and what its actions do.
 */
data class SnackBarConfig(
    val message: String? = null,
    val titleText: String? = null,
    val imageUrl: String? = null,
    val actionText: String? = null,
    val negativeActionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val showDismiss: Boolean = true,
    val onAction: () -> Unit = {},
    val onNegativeAction: () -> Unit = {},
    val onDismiss: () -> Unit = {},
)
