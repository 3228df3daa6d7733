/*
 * Turns a map of form fields into a flat key/value request and sends it to the
 * account-verification call. It emits one Boolean from the result, and an error result is rethrown
 * to the collector.
 */
package registration

import app.network.result.Result2
import app.ui.forms.NavigationItem
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

/**
 * Source implementation for consent registration
 */
class RegisterSourceImpl(
    private val repository: ConsentApi,
) : MapSubmitAction {

    @Suppress("UNCHECKED_CAST")
    override fun submit(request: Map<*, *>): Flow<Boolean> = flow {
        val registerRequest = request as Map<String, NavigationItem>
        // Each field's value is the first non-null of isNew, iconUrl and subtitle, and fields
        // where all three are null are dropped; for example, a with (null, null, "x") and b with
        // (null, null, null) give just a = "x".
        val mappedRequest = registerRequest
            .mapValues { (_, v) -> v.isNew ?: v.iconUrl ?: v.subtitle }
            .filterValues { it != null }
            .mapValues { (_, v) -> v!! }
            .toMutableMap()
            .apply {
                // Outside IS_NEW_PLAT builds, a DocumentNumber entry is moved to the PassportId
                // key, and a map without DocumentNumber is left unchanged.
                if (!BuildConfigApp.IS_NEW_PLAT) {
                    this["DocumentNumber"]?.let { documentNumber ->
                        remove("DocumentNumber")
                        this["PassportId"] = documentNumber
                    }
                }
            }

        // A null or false data value emits false.
        when (val result = repository.verifyAccount(mappedRequest.toMutableMap<String, Any?>())) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data == true)
        }
    }
}
