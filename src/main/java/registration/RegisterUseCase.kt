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

    /**
     * Unit is emitted only after registerConsent returns; a thrown error skips it.
     */
    override fun execute(registerRequest: Map<String, NavigationItem>) = flow {
        repository.registerConsent(registerRequest)
        emit(Unit)
    }
}
