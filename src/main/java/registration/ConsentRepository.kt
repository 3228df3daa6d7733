package registration

import app.mapper.buildRegistrationParams
import app.network.result.Result2
import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

/**
 * Sends the given items as consent parameters and emits the successful result;
 * an error result is rethrown.
 */
class ConsentRepository(
    private val repository: ConsentApi,
) : ListSuspendAction {

    override suspend fun handle(items: List<*>): Flow<Any?> = flow {
        @Suppress("UNCHECKED_CAST")
        val params = (items as List<Map<String, NavigationItem>>).buildRegistrationParams()
        // An error result is thrown to the collector. A success emits exactly one value, so the
        // flow never completes empty.
        when (val result = repository.verifyAccount(params.toMutableMap())) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
