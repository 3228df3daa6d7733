/*
 * Lists the kinds of message bar: three carry no data, while Advanced holds texts, an image URL
 * and two callbacks.
 */
package app.snackbar

import androidx.compose.runtime.Immutable

@Immutable
sealed class MessageBarState {
  data object Success: MessageBarState()

  data object Error: MessageBarState()

  data object Info: MessageBarState()

  data class Advanced(
    val titleText: String? = null,
    val imageUrl: String? = null,
    val negativeActionLabel: String? = null,
    val onNegativeAction: () -> Unit = {},
    val onAction: () -> Unit = {},
  ) : MessageBarState()

  companion object {
    // Built on first access, then reused.
    val Variants by lazy { createVariants() }

    private fun createVariants() = arrayOf(
      Info,
      Success,
      Error,
      Advanced(),
    )
  }
}
