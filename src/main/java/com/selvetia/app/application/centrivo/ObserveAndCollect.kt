/*
 * Registers the id with the captcha token registrar and sends what it emits into the deposit limit
 * options.
 */
package com.selvetia.app.application.centrivo

class ObserveAndCollect(
    private val model: RegistrationViewModel,
    private val id: Int,
) {
    suspend fun invoke() {
        model.captchaTokenRegistrar
            .register(id)
            .collect(ListAppender(model))
    }
}
