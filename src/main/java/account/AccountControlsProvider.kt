/*
 * Builds the personal-info form as a cold flow that emits once: it fetches the account control
 * tree in the stored language and flattens each group's controls into form inputs inside one
 * column. If the request fails, it emits an empty list.
 */
package account

import app.data.configuration.ControlRepository
import app.mapper.toFormInput
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.PersonalInfoFormUseCase

class AccountControlsProvider(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs
) : PersonalInfoFormUseCase {
    override fun invoke(): Flow<List<FormInputType>> {
        return flow {
            val response = repository.getAccount(sharedPrefs.languageCode)
            if (response.isSuccessful()) {
                val items = response.body()
                    ?.controlTreeResponse
                    ?.nestedControls
                    ?.flatMap { controlResponse ->
                        val nestedControls = controlResponse.nestedControls
                        // Within each group, every control but the last gets a divider, so three
                        // controls give dividers at indices 0 and 1.
                        nestedControls?.mapIndexedNotNull { index, control ->
                            control.toFormInput(hasDivider = index < nestedControls.lastIndex)
                        } ?: emptyList()
                    } ?: emptyList()

                emit(listOf(FormInputType.Column(items)))
            } else {
                emit(emptyList())
            }
        }
    }
}
