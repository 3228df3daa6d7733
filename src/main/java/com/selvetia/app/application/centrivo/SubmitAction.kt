/*
 * Register-button callback that asks the model to submit the registration, passing along its
 * source.
 */
package com.selvetia.app.application.centrivo

internal class SubmitAction(
    private val model: OneClickRegistrationViewModel,
    private val source: String?,
) : () -> Unit {

    fun submit() {
        model.submitRegistration(
            source = source,
        )
    }

    override fun invoke() {
        submit()
    }
}
