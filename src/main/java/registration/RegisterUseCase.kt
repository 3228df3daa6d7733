/*
 * Sends each field's first non-null of isNew, iconUrl and subtitle to the uniqueness check and
 * emits Unit once it returns; unlike the verification path, null values are kept.
 */
package registration

import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

/**
 * Use case for consent registration
 */
class RegisterUseCase(
    private val repository: ConsentApi,
) : MapRequestAction {

    @Suppress("UNCHECKED_CAST")
    override fun execute(request: Map<*, *>) = flow {
        val registerRequest = request as Map<String, NavigationItem>
        repository.checkUniqueness(registerRequest.mapValues { (_, v) -> v.isNew ?: v.iconUrl ?: v.subtitle }.toMutableMap())
        emit(Unit)
    }
}
