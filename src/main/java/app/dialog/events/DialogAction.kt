/*
 * Sealed set of two dialog outcomes: go to the app, or show terms.
 */
package app.dialog.events

sealed class DialogAction {
    data object GoToApp : DialogAction()

    data object ShowTermsConditionsDialog : DialogAction()
}
