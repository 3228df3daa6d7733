/*
 * Carries the title, message and button labels that showAppDialog posts to dialogParam.
 */
package app.consent2

data class AppDialogParam(
    val title: String,
    val message: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
