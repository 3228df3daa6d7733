package app.dialog.events

/**
 * Actions a dialog emits; each is a singleton carrying no data.
 */
internal sealed class DialogAction {
    internal data object GoToApp : DialogAction()

    internal data object ShowTermsConditionsDialog : DialogAction()
}
